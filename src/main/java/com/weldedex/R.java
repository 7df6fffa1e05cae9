package com.weldedex;

public final class R {}
