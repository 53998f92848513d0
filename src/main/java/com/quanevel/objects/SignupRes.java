package com.quanevel.objects;

/**
 * Sign-up answers with the same user data as log-in.
 */
public class SignupRes extends LoginRes {
}
