package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * androidx's Fragment under the obfuscated member names the app's fragments use; each hands on to
 * Fragment's public API.
 */
public class v_2 extends Fragment {
    /** The fragment's arguments, as getArguments() gives them. */
    public Bundle h;
    /** The layout inflater, once asked for. */
    public LayoutInflater L_3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w(savedInstanceState);
    }

    public void w(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h = getArguments();
        return x(inflater, container);
    }

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public LayoutInflater B(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    public final Context m() {
        return getContext();
    }

    public final Context K() {
        return requireContext();
    }

    public final FragmentActivity J() {
        return requireActivity();
    }

    public final void O(Intent intent) {
        startActivity(intent);
    }

    public final <I, O> ActivityResultLauncher<I> I(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
