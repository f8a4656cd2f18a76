package com.quatetia.recognizer;

/**
 *
 * 识别事件回调接口，一般为识别录音音频、过程事件回调、最终的识别结果和语义结果回调。
 **/

public interface IRecogListener {

    /**
     * 引擎就绪，可以开始说话。一般UI在此回调中显示 请讲话
     */
    void onAsrReady();

    /**
     * 检测到说话开始
     */
    void onAsrBegin();

    /**
     * 检测到说话结束
     */
    void onAsrEnd();

    /**
     * 临时识别回调,被持续调用，搜索功能可以以此为基础在界面实时展示输入内容。
     *
     * @param results 临时识别结果
     */
    void onAsrPartialResult(String[] results, RecogResult recogResult);

    /**
     * 识别引擎退出的回调
     */
    void onAsrExit();

    /**
     * 语音识别功能完成了，服务器返回正确结果时的回调
     *
     * @param recogResult 识别结果
     */
    void onAsrFinalResult(String[] results, RecogResult recogResult);

    /**
     * 语音识别功能完成，服务器返回正确结果时的回调。
     * 返回附加语义结果
     */
    void onAsrOnlineNluResult(String nluResult);

    /**
     * 长语音识别结束回调
     */
    void onAsrLongFinish();

    /**
     * 识别结束的回调
     */
    void onAsrFinish(RecogResult recogResult);

    /**
     * 识别过程中的错误回调
     */
    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, String lastLog);

    /**
     * 用户实时说话的音量回调
     */
    void onAsrVolume(int volume, int volumePercent);

    /**
     * 音频数据回调
     */
    void onAsrAudio(byte[] data, int offset, int length);

    /**
     * 离线引擎卸载回调
     */
    void onOfflineUnLoaded();

    /**
     * 离线引擎加载完成回调
     */
    void onOfflineLoaded();
}
