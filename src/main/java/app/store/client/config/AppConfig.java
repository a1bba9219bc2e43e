package app.store.client.config;

/**
 * Server addresses. baseUrl serves the shop API and images, imBaseUrl (ending with '/') the IM
 * side, h5BaseUrl the H5 pages (推广). Set by the system properties shop.baseUrl / shop.imBaseUrl /
 * shop.h5BaseUrl, or by assigning the fields.
 */
public class AppConfig {
    public static AppConfig instance;

    public String baseUrl = System.getProperty("shop.baseUrl", "https://shop-api.example/");
    public String imBaseUrl = System.getProperty("shop.imBaseUrl", baseUrl + "im/");
    public String h5BaseUrl = System.getProperty("shop.h5BaseUrl", "http://203.0.113.10:8082/");

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
