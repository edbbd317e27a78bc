package activity.contracts;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import i5.n_2;

/**
 * The input Intent is returned unchanged. The result code and returned Intent are wrapped in an
 * ActivityResult.
 */
public final class IntentPassthroughContract extends androidx.activity.result.contract.ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(android.content.Context context, Intent input) {
        // Input that is not an Intent throws ClassCastException here.
        Intent intent = (Intent) input;
        n_2.h(context, "context");
        n_2.h(intent, "input");
        return intent;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
