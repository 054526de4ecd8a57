// Stand-in for the Cognito user pool behind Amplify and AWSMobileClient (not served): accounts signed up during the run, kept in memory, with their codes and the signed-in session.
package com.amplifyframework.auth.cognito;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSessionResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthNextSignInStep;
import com.amplifyframework.auth.result.step.AuthNextSignUpStep;
import com.amplifyframework.auth.result.step.AuthNextUpdateAttributeStep;
import com.amplifyframework.auth.result.step.AuthResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthSignInStep;
import com.amplifyframework.auth.result.step.AuthSignUpStep;
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The user name is the email (compared without case). Rules, as the real pool applies them:
 * passwords have at least 8 characters; a sign-up must be confirmed with the code sent before
 * signing in; only the last code sent for a purpose is valid; a code is refused once expired
 * (sign-up and attribute codes after 24 h, reset codes after 1 h) and after 5 wrong tries.
 * Tokens last one hour and are renewed by fetchAuthSession.
 */
public final class UserPoolStandIn {

    /**
     * checkPassword tests only this length. A Cognito pool's password policy can also require
     * digits, upper and lower case letters and symbols, so a password accepted here may be refused
     * by the service.
     */
    public static final int MIN_PASSWORD_LENGTH = 8;
    static final int MAX_CODE_ATTEMPTS = 5;
    private static final long HOUR_MS = 60L * 60L * 1000L;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private enum Purpose { SIGN_UP, RESET, ATTRIBUTE }

    private static final class Code {
        final Purpose purpose;
        final String value;
        final long expiresAt;
        int failures;
        /** For an attribute code: the new email it confirms. */
        final String newEmail;

        Code(Purpose purpose, String value, long expiresAt, String newEmail) {
            this.purpose = purpose;
            this.value = value;
            this.expiresAt = expiresAt;
            this.newEmail = newEmail;
        }
    }

    private static final class Account {
        final String sub = UUID.randomUUID().toString();
        String email;
        String password;
        boolean confirmed;
        boolean mustChangePassword;
        final Map<String, String> attributes = new LinkedHashMap<>();
        final Map<Purpose, Code> codes = new HashMap<>();
    }

    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Tokens are signed with HS256 under this key, which is drawn at random once per process.
     * Cognito signs with the pool's RS256 keys, so nothing outside this process can verify these
     * tokens.
     */
    private static final byte[] SIGNING_KEY = new byte[32];

    static {
        RANDOM.nextBytes(SIGNING_KEY);
    }

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, String> lastCodes = new HashMap<>();
    private static Account signedIn;
    private static AWSCognitoUserPoolTokens tokens;
    private static long tokensExpireAt;
    private static Account awaitingNewPassword;
    private static Account awaitingReset;

    private UserPoolStandIn() {
    }

    // ---- operations used by RxAmplify.Auth and AWSMobileClient ----

    public static AuthSignUpResult signUp(String username, String password, List<AuthUserAttribute> attributes)
            throws AuthException {
        synchronized (LOCK) {
            String email = normalize(username);
            if (email == null || !EMAIL.matcher(email).matches()) {
                throw new AuthException("Invalid email address format.", "Sign up with a valid email address.");
            }
            checkPassword(password);
            if (accounts.containsKey(email)) {
                throw new AuthException.UsernameExistsException("An account with the given email already exists.");
            }
            Account account = new Account();
            account.email = email;
            account.password = password;
            account.attributes.put("sub", account.sub);
            account.attributes.put("email", email);
            if (attributes != null) {
                for (AuthUserAttribute attribute : attributes) {
                    if (!"email".equals(attribute.getKey().getKeyString())) {
                        account.attributes.put(attribute.getKey().getKeyString(), attribute.getValue());
                    }
                }
            }
            accounts.put(email, account);
            issueCode(account, Purpose.SIGN_UP, email, 24 * HOUR_MS, null);
            return new AuthSignUpResult(new AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP));
        }
    }

    public static AuthSignUpResult confirmSignUp(String username, String code) throws AuthException {
        synchronized (LOCK) {
            Account account = existing(username);
            if (account.confirmed) {
                throw new AuthException.NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED");
            }
            checkCode(account, Purpose.SIGN_UP, code);
            account.confirmed = true;
            account.attributes.put("email_verified", "true");
            return new AuthSignUpResult(new AuthNextSignUpStep(AuthSignUpStep.DONE));
        }
    }

    public static AuthSignUpResult resendSignUpCode(String username) throws AuthException {
        synchronized (LOCK) {
            Account account = existing(username);
            if (account.confirmed) {
                throw new AuthException("User is already confirmed.", "Sign in instead.");
            }
            issueCode(account, Purpose.SIGN_UP, account.email, 24 * HOUR_MS, null);
            return new AuthSignUpResult(new AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP));
        }
    }

    public static AuthSignInResult signIn(String username, String password) throws AuthException {
        synchronized (LOCK) {
            if (username == null || username.trim().isEmpty() || password == null) {
                throw new AuthException("Username and password are required to sign in.", "Give both.");
            }
            Account account = accounts.get(normalize(username));
            if (account == null || !account.password.equals(password)) {
                throw new AuthException.NotAuthorizedException("Incorrect username or password.");
            }
            if (!account.confirmed) {
                throw new AuthException.UserNotConfirmedException("User is not confirmed.");
            }
            if (account.mustChangePassword) {
                awaitingNewPassword = account;
                return new AuthSignInResult(new AuthNextSignInStep(AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD));
            }
            startSession(account);
            return new AuthSignInResult(new AuthNextSignInStep(AuthSignInStep.DONE));
        }
    }

    /** Answers the new-password challenge of the last sign-in. */
    public static AuthSignInResult confirmSignIn(String newPassword) throws AuthException {
        synchronized (LOCK) {
            Account account = awaitingNewPassword;
            if (account == null) {
                throw new AuthException("No sign-in is waiting for a new password.", "Sign in first.");
            }
            checkPassword(newPassword);
            account.password = newPassword;
            account.mustChangePassword = false;
            awaitingNewPassword = null;
            startSession(account);
            return new AuthSignInResult(new AuthNextSignInStep(AuthSignInStep.DONE));
        }
    }

    /** There is no browser sign-in page in this build: the attempt ends as if the user closed it. */
    public static AuthSignInResult signInWithSocialWebUI(AuthProvider provider) throws AuthException {
        // Amplify would open the provider's hosted sign-in page in a browser and finish with
        // tokens. Here the call always fails, before any state changes.
        throw new AuthException("Sign in with " + provider.getProviderKey() + " was cancelled.",
                "The web sign-in page is not available; sign in with email and password.");
    }

    public static AWSCognitoAuthSession fetchAuthSession() {
        synchronized (LOCK) {
            if (signedIn == null) {
                return new AWSCognitoAuthSession(false, AuthSessionResult.failure(
                        new AuthException("No user is signed in.", "Sign in first.")));
            }
            // Renewal here starts a whole new session with fresh tokens and never reads the
            // refresh token. The library instead trades the refresh token with the service for new
            // tokens.
            if (System.currentTimeMillis() >= tokensExpireAt) {
                startSession(signedIn);
            }
            return new AWSCognitoAuthSession(true, AuthSessionResult.success(tokens));
        }
    }

    public static void signOut() {
        synchronized (LOCK) {
            signedIn = null;
            tokens = null;
            tokensExpireAt = 0L;
            awaitingNewPassword = null;
        }
    }

    public static AuthResetPasswordResult resetPassword(String username) throws AuthException {
        synchronized (LOCK) {
            Account account = existing(username);
            if (!account.confirmed) {
                throw new AuthException("Cannot reset password for the user as there is no verified email.",
                        "Confirm the account first.");
            }
            issueCode(account, Purpose.RESET, account.email, HOUR_MS, null);
            awaitingReset = account;
            return new AuthResetPasswordResult(
                    new AuthNextResetPasswordStep(AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE));
        }
    }

    /** Ends the reset asked for last (the user is not named). */
    public static void confirmResetPassword(String newPassword, String code) throws AuthException {
        synchronized (LOCK) {
            if (awaitingReset == null) {
                throw new AuthException("No password reset was asked for.", "Ask for a reset code first.");
            }
            completeReset(awaitingReset, newPassword, code);
        }
    }

    /** Ends the reset of the named user. */
    public static void confirmForgotPassword(String username, String newPassword, String code) throws AuthException {
        synchronized (LOCK) {
            completeReset(existing(username), newPassword, code);
        }
    }

    public static void updatePassword(String oldPassword, String newPassword) throws AuthException {
        synchronized (LOCK) {
            Account account = requireSignedIn();
            if (!account.password.equals(oldPassword)) {
                throw new AuthException.NotAuthorizedException("Incorrect username or password.");
            }
            checkPassword(newPassword);
            account.password = newPassword;
        }
    }

    /** A new email must be confirmed with the code sent to it; any other attribute changes at once. */
    public static AuthUpdateAttributeResult updateUserAttribute(AuthUserAttribute attribute) throws AuthException {
        synchronized (LOCK) {
            Account account = requireSignedIn();
            String key = attribute.getKey().getKeyString();
            if (!"email".equals(key)) {
                account.attributes.put(key, attribute.getValue());
                return new AuthUpdateAttributeResult(new AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.DONE));
            }
            String newEmail = normalize(attribute.getValue());
            if (newEmail == null || !EMAIL.matcher(newEmail).matches()) {
                throw new AuthException("Invalid email address format.", "Give a valid email address.");
            }
            if (newEmail.equals(account.email)) {
                return new AuthUpdateAttributeResult(new AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.DONE));
            }
            if (accounts.containsKey(newEmail)) {
                throw new AuthException.AliasExistsException("An account with the given email already exists.");
            }
            // Until the code is confirmed, the account keeps its old email and can still sign in
            // with it. By default, Cognito stores the new email at once and marks it unverified,
            // unless the pool keeps the original value active while the update is pending.
            issueCode(account, Purpose.ATTRIBUTE, newEmail, 24 * HOUR_MS, newEmail);
            return new AuthUpdateAttributeResult(
                    new AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.CONFIRM_ATTRIBUTE_WITH_CODE));
        }
    }

    public static void confirmUserAttribute(AuthUserAttributeKey key, String code) throws AuthException {
        synchronized (LOCK) {
            Account account = requireSignedIn();
            if (!"email".equals(key.getKeyString())) {
                throw new AuthException("Nothing to confirm for " + key.getKeyString() + ".", "Update the attribute first.");
            }
            Code pending = account.codes.get(Purpose.ATTRIBUTE);
            String newEmail = pending == null ? null : pending.newEmail;
            checkCode(account, Purpose.ATTRIBUTE, code);
            if (accounts.containsKey(newEmail)) {
                throw new AuthException.AliasExistsException("An account with the given email already exists.");
            }
            accounts.remove(account.email);
            account.email = newEmail;
            account.attributes.put("email", newEmail);
            account.attributes.put("email_verified", "true");
            accounts.put(newEmail, account);
            // New tokens are issued here, so their email claim shows the new address. Amplify's
            // confirmUserAttribute only verifies the attribute and leaves the current tokens
            // unchanged.
            startSession(account);
        }
    }

    // ---- test hooks ----

    /** Test hook: the last code sent to this email (sign-up, reset or new-email code), or null. */
    public static String lastCodeFor(String email) {
        synchronized (LOCK) {
            return lastCodes.get(normalize(email));
        }
    }

    /** Test hook: forgets every account, code and session. */
    public static void reset() {
        synchronized (LOCK) {
            accounts.clear();
            lastCodes.clear();
            signedIn = null;
            tokens = null;
            tokensExpireAt = 0L;
            awaitingNewPassword = null;
            awaitingReset = null;
        }
    }

    /** Test hook: an account that is already confirmed, as if signed up earlier. */
    public static void addConfirmedUser(String email, String password) {
        synchronized (LOCK) {
            Account account = new Account();
            account.email = normalize(email);
            account.password = password;
            account.confirmed = true;
            account.attributes.put("sub", account.sub);
            account.attributes.put("email", account.email);
            account.attributes.put("email_verified", "true");
            accounts.put(account.email, account);
        }
    }

    /** Test hook: an account made by an administrator; its first sign-in asks for a new password. */
    public static void adminCreateUser(String email, String temporaryPassword) {
        addConfirmedUser(email, temporaryPassword);
        synchronized (LOCK) {
            accounts.get(normalize(email)).mustChangePassword = true;
        }
    }

    /** Test hook: whether this account exists and is confirmed. */
    public static boolean isConfirmed(String email) {
        synchronized (LOCK) {
            Account account = accounts.get(normalize(email));
            return account != null && account.confirmed;
        }
    }

    /** Test hook: the email of the signed-in user, or null. */
    public static String signedInEmail() {
        synchronized (LOCK) {
            return signedIn == null ? null : signedIn.email;
        }
    }

    // ---- internals ----

    private static void completeReset(Account account, String newPassword, String code) throws AuthException {
        checkCode(account, Purpose.RESET, code);
        checkPassword(newPassword);
        account.password = newPassword;
        if (awaitingReset == account) {
            awaitingReset = null;
        }
    }

    private static Account existing(String username) throws AuthException {
        Account account = username == null ? null : accounts.get(normalize(username));
        if (account == null) {
            throw new AuthException("Username/client id combination not found.", "Check the email address.");
        }
        return account;
    }

    private static Account requireSignedIn() throws AuthException {
        if (signedIn == null) {
            throw new AuthException("No user is signed in.", "Sign in first.");
        }
        return signedIn;
    }

    private static void checkPassword(String password) throws AuthException {
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            throw new AuthException.InvalidPasswordException(
                    "Password did not conform with policy: Password not long enough");
        }
    }

    private static void issueCode(Account account, Purpose purpose, String sentTo, long validityMs, String newEmail) {
        String value = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        account.codes.put(purpose, new Code(purpose, value, System.currentTimeMillis() + validityMs, newEmail));
        // The code is only stored, for checkCode and lastCodeFor; nothing is sent, where the
        // service would email it to sentTo.
        lastCodes.put(sentTo, value);
    }

    private static void checkCode(Account account, Purpose purpose, String given) throws AuthException {
        Code code = account.codes.get(purpose);
        if (code == null) {
            throw new AuthException.CodeMismatchException("Invalid verification code provided, please try again.");
        }
        if (code.failures >= MAX_CODE_ATTEMPTS) {
            throw new AuthException.LimitExceededException("Attempt limit exceeded, please try after some time.");
        }
        if (System.currentTimeMillis() > code.expiresAt) {
            throw new AuthException.CodeExpiredException("Invalid code provided, please request a code again.");
        }
        if (given == null || !code.value.equals(given.trim())) {
            code.failures++;
            throw new AuthException.CodeMismatchException("Invalid verification code provided, please try again.");
        }
        account.codes.remove(purpose);
    }

    private static void startSession(Account account) {
        long now = System.currentTimeMillis();
        signedIn = account;
        tokensExpireAt = now + HOUR_MS;
        // The refresh token is a random UUID with no link to the account. Cognito's refresh token
        // is an opaque encrypted value that the service can redeem.
        tokens = new AWSCognitoUserPoolTokens(
                jwt(account, "access", now),
                jwt(account, "id", now),
                UUID.randomUUID().toString());
    }

    /**
     * The access and id tokens get the same claims and differ only in token_use, so the access
     * token here carries email and locale. A Cognito access token carries username, client_id and
     * scope instead, and its iss is the pool's URL rather than a fixed name.
     */
    private static String jwt(Account account, String use, long nowMs) {
        long iat = nowMs / 1000L;
        StringBuilder payload = new StringBuilder("{");
        payload.append("\"sub\":\"").append(account.sub).append('"');
        payload.append(",\"email\":\"").append(escape(account.email)).append('"');
        payload.append(",\"email_verified\":").append(account.confirmed);
        String locale = account.attributes.get("locale");
        if (locale != null) {
            payload.append(",\"locale\":\"").append(escape(locale)).append('"');
        }
        payload.append(",\"token_use\":\"").append(use).append('"');
        payload.append(",\"iss\":\"user-pool-stand-in\"");
        payload.append(",\"jti\":\"").append(UUID.randomUUID()).append('"');
        payload.append(",\"iat\":").append(iat);
        payload.append(",\"exp\":").append(iat + HOUR_MS / 1000L);
        payload.append('}');
        String signingInput = base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + base64Url(payload.toString());
        return signingInput + "." + sign(signingInput);
    }

    private static String sign(String signingInput) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGNING_KEY, "HmacSHA256"));
            byte[] signature = mac.doFinal(signingInput.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(signature);
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA256 unavailable", e);
        }
    }

    private static String base64Url(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }
}
