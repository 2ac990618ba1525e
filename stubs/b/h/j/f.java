// Stand-in for the shrunk font loader b.h.j.f, which no registry serves: it loads a font resource with the
// framework's Resources.getFont and reports to a callback.
package b.h.j;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public final class f {
    /** The reason given to c_2.a when the font could not be loaded. */
    public static final int FAIL_REASON_FONT_LOAD_ERROR = -3;

    /** Told when a requested font has arrived or could not be loaded. */
    public abstract static class c_2 {
        /** The font arrived. */
        public abstract void b(Typeface typeface);

        /** The font could not be loaded, for the given reason. */
        public abstract void a(int reason);
    }

    /** Loads the font resource id and hands it to callback. */
    public static void a(Context context, int id, c_2 callback) {
        Typeface typeface;
        try {
            typeface = context.getResources().getFont(id);
        } catch (Resources.NotFoundException e) {
            callback.a(FAIL_REASON_FONT_LOAD_ERROR);
            return;
        }
        callback.b(typeface);
    }
}
