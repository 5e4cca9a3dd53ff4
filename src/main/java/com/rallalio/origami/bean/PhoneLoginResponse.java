/*
 * The session a phone login answers with: the same token, uid and user name as the other logins,
 * so it goes out as the LoginResponse event that MainActivity receives.
 */
package com.rallalio.origami.bean;

import com.rallalio.mylibrary.bean.LoginResponse;

public class PhoneLoginResponse extends LoginResponse {
}
