package com.pridalia.restclient;

public final class R {
}
