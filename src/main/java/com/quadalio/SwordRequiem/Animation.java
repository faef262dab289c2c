package com.quadalio.SwordRequiem;

/**
 * 表示和拼圖有關的抽象的動畫類別
 */
public abstract class Animation
{
    /** 回傳該動畫的拼圖個數 */
    public abstract byte getFrameCount();

    /** 重設到開頭動畫 */
    public void reset()
    {
        frame = 0;
        // lastFrame is derived here, so reset must run before advance or isFinished mean anything.
        lastFrame = (byte) (getFrameCount() - 1);
    }

    /** 讓動畫往下一個拼圖前進 */
    public void advance()
    {
        // A non-looping animation stays on its last frame.
        if (frame < lastFrame)
            ++frame;

        // else if the animation is looping, return to frame 0
        else if (looping)
            frame = 0;
    }

    /** 設定是否該動畫從頭開始動畫*/
    public void setLooping(boolean looping)
    {
        this.looping = looping;
    }

    /** 回傳目前的拼圖編號 */
    public byte getFrame()
    {
        return frame;
    }
    //是否結束了
    public boolean isFinished()
    {
        // A looping animation reports finished only while it is on its last frame.
        return frame == lastFrame;
    }

    protected byte frame, lastFrame;
    private boolean looping;
}
