/*
 * Packs an IntentSenderRequest into an Intent and turns the returned result code and data Intent
 * into a plain ActivityResult.
 */
package activity.contracts;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import kotlin.jvm.internal.Intrinsics;

public final class IntentSenderContract extends androidx.activity.result.contract.ActivityResultContract<IntentSenderRequest, ActivityResult> {
    @Override
    public Intent createIntent(android.content.Context context, IntentSenderRequest input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The action and extra key are the AndroidX strings that its activity result registry
        // looks for to launch the IntentSender instead of starting an activity, so both must stay
        // exactly as written.
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
        // Throws if the built Intent were null, using the given text as the message.
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_INTENT_SEN…NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
