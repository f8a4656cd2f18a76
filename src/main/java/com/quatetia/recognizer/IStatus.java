package com.quatetia.recognizer;

/**
* What状态常量定义
*/
public interface IStatus {

   // 传递数据用的what
   public static final int WHAT_MESSAGE_STATUS = 9001;
   // 空闲
   public static final int STATUS_NONE = 2;
   // 引擎就绪
   public static final int STATUS_READY = 3;
   // 录音中
   public static final int STATUS_SPEAKING = 4;
   // 识别中
   public static final int STATUS_RECOGNITION = 5;
   // 识别完毕
   public static final int STATUS_FINISHED = 6;
   // 唤醒到识别的过渡状态
   public static final int STATUS_WAITING_READY = 8001;
   // 引擎停止
   public static final int STATUS_STOPPED = 10;
   // 语音唤醒成功状态
   public static final int STATUS_WAKEUP_SUCCESS = 7001;
   // 语音唤醒退出状态
   public static final int STATUS_WAKEUP_EXIT = 7003;
}
