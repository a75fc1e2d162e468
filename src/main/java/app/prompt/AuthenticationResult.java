package app.prompt;

/**
 * What a successful biometric prompt hands to its callback.
 */
public final class AuthenticationResult {
}
