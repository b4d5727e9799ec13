/*
 * Callbacks for an OTP request: passcode on success, boolean on failure.
 */
package org.velravia.mobilebanking;

public interface OtpPasscodeListener {
    void handleRequestOtpPasscodeSuccess(String otpPasscode);

    boolean handleRequestOtpPasscodeException(ProfileData profileData);
}
