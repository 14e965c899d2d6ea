// Stand-in for an obfuscated SDK singleton that MyApplication initialises with the Application
// (`a_2.b().d(app)`); which library it is cannot be told from its one caller, so this keeps the
// Application it is handed and does nothing else.
package a7;

import android.app.Application;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Application application;

    public static a_2 b() {
        return INSTANCE;
    }

    public void d(Application application) {
        this.application = application;
    }
}
