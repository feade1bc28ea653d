package notifications;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification access of the app: whether the user has enabled its listener, and what a posted
 * notification carries beyond its extras.
 */
public final class NotificationAccess {
    private NotificationAccess() {
    }

    /**
     * True when the user has allowed this app's notification listener in the system settings.
     */
    public static boolean isGranted(Context context) {
        if (context == null) return false;
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * A copy of the notification's large icon (the sender's picture in chat apps), or null.
     */
    public static Bitmap extract(Context context, Notification notification) {
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Icon icon = notification.getLargeIcon();
            if (icon != null) drawable = icon.loadDrawable(context);
        }
        if (drawable == null && notification.extras != null) {
            Object large = notification.extras.get(Notification.EXTRA_LARGE_ICON);
            if (large instanceof Bitmap) drawable = new BitmapDrawable(context.getResources(), (Bitmap) large);
        }
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
