/*
 * Supplies a package's local and remote module versions for a calling context.
 */
package app.loader;

import android.content.Context;

public interface ModuleVersionProvider {

    int getLocalVersion(Context callingContext, String packageName);

    int getRemoteVersion(Context callingContext, String packageName, boolean updateAvailable);
}
