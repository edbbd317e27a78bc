package activity.contracts;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import i5.n_2;

/**
 * The input Intent is returned unchanged. The result code and returned Intent are wrapped in an
 * ActivityResult.
 */
public final class IntentPassthroughContract extends n_2 {
    @Override
    public Intent i(androidx.activity.n_2 context, Object input) {
        // Input that is not an Intent throws ClassCastException here.
        Intent intent = (Intent) input;
        n_2.h(context, "context");
        n_2.h(intent, "input");
        return intent;
    }

    @Override
    public Object y(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
