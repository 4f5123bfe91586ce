// Stand-in for BadgeView's QBadgeView: the app only declares a field of this type.
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

public class QBadgeView extends View {
    public QBadgeView(Context context) {
        super(context);
    }
}
