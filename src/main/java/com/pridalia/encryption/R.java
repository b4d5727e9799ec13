package com.pridalia.encryption;

public final class R {
}
