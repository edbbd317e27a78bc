/*
 * Launches the caller's Intent unchanged and wraps whatever result code and data Intent come back
 * into an ActivityResult, so callers get the raw result.
 */
package activity.contracts;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class IntentPassthroughContract extends androidx.activity.result.contract.ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(android.content.Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The same Intent object is returned, so extras the caller set reach the started activity.
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
