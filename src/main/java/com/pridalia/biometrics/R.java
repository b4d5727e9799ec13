package com.pridalia.biometrics;

public final class R {
}
