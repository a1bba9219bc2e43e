// Stand-in for BadgeView's Badge interface (q.rorbin.badgeview, no registry serves it): the calls the app makes.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeText(String badgeText);

    String getBadgeText();

    void hide(boolean animate);
}
