package app.biometric;

/**
 * The crypto object an authentication unlocks.
 */
public final class CryptoObjectHolder {
}
