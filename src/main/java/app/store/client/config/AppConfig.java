package app.store.client.config;

/**
 * Server addresses. baseUrl serves the shop API and images, imBaseUrl (ending with '/') the IM
 * side. Set by the system properties shop.baseUrl / shop.imBaseUrl, or by assigning the fields.
 */
public class AppConfig {
    public static AppConfig instance;

    public String baseUrl = System.getProperty("shop.baseUrl", "https://shop-api.example/");
    public String imBaseUrl = System.getProperty("shop.imBaseUrl", baseUrl + "im/");

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
