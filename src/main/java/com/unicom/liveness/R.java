package com.unicom.liveness;

public final class R {

   private R(){}
}
