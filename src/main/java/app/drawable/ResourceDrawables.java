package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads resource drawables, preferring the compat loader and falling back to the theme-aware
 * loader when that fails.
 */
public final class ResourceDrawables {
  /**
   * Volatile so that once one call turns the compat loader off, every later call on any thread
   * skips it.
   */
  public static volatile boolean enabled = true;

  public static Drawable loadDrawable(Context appContext, Context packageContext, int resId,
                                      Resources.Theme theme) {
    try {
      if (enabled) {
        // A given theme is wrapped into the context so the compat loader resolves theme attributes
        // against it rather than the package context's own theme.
        Context context = theme != null ? new ContextThemeWrapper(packageContext, theme) : packageContext;
        return AppCompatResources.getDrawable(context, resId);
      }
    } catch (NoClassDefFoundError e) {
      // The compat loader is unavailable; disable it and continue with the default load logic.
      enabled = false;
    } catch (IllegalStateException e) {
      // Within the app's own package this is a real error and is rethrown; only another package's
      // resources get the fallback.
      if (appContext.getPackageName().equals(packageContext.getPackageName())) {
        throw e;
      }
      // Resources of another package: use the broader fallback loader.
      return ContextCompat.getDrawable(packageContext, resId);
    } catch (Resources.NotFoundException e) {
      // Fall back to the default load logic below.
    }

    // Without an explicit theme, the package context's theme is used.
    if (theme == null) {
      theme = packageContext.getTheme();
    }
    return ResourcesCompat.getDrawable(packageContext.getResources(), resId, theme);
  }
}
