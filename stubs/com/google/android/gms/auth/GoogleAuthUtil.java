// Stand-in for Google Play services sign-in (play-services-auth needs Google Play services, absent here):
// an access token made on this machine from the signed-in account and the scope, naming the account's
// e-mail ("local.<base64url e-mail>.<id>", read back by the stand-in desktop server); no Google service is asked.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    /** Only for the account currently signed in (cleared by sign-out). */
    public static String getToken(Context context, Account account, String scope) throws IOException, GoogleAuthException {
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || signedIn == null || !account.equals(signedIn.getAccount())) {
            throw new GoogleAuthException("account not signed in");
        }
        return "local." + Base64.encodeToString(account.name.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + "." + UUID.nameUUIDFromBytes((account.name + "\n" + scope).getBytes(StandardCharsets.UTF_8));
    }
}
