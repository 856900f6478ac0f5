package com.unicom.liveness.network.bean;

/**
 * Reply of livingDetect/v1/start for one uploaded frame.
 */
public class DetectBean extends BaseBean {
    public Data data;

    public static class Data {
        /** 1 when the requested action was seen. */
        public int isLiving;
        /** The action the reply is about: 1 eye, 2 mouth, 3 left-right. */
        public int actionType;
        public float faceAngle;
    }
}
