package com.jalmero.televzr.presentation.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import dagger.android.support.AndroidSupportInjection;

/**
 * Injects every subclass in onAttach, so their @Inject fields are set before onCreateView. Keeps
 * the attached context in mContext until onDetach.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Context mContext;

    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        mContext = context;
    }

    @Override
    public void onDetach() {
        hideLoadingProgress();
        mContext = null;
        super.onDetach();
    }

    @Override
    public void showLoadingProgress() {
        if (mContext == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoadingProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Shows the literal message when there is one, otherwise the string resource. Nothing is shown
     * when both are empty.
     */
    @Override
    public void showToastMessage(String message, @StringRes int stringId, boolean isLengthLong) {
        if (mContext == null) {
            return;
        }
        String text = !TextUtils.isEmpty(message) ? message : stringId != 0 ? mContext.getString(stringId) : null;
        if (text != null) {
            Toast.makeText(mContext, text, isLengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
