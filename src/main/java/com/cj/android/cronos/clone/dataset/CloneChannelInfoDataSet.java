package com.cj.android.cronos.clone.dataset;

// 채널정보 데이터셋
public class CloneChannelInfoDataSet implements CloneBaseDataSet {
    /**
     * Channel numbers are kept as text, exactly as the server sends them.
     */
    public String mSOName = null;               // SO 이름
    public String mChannelAnalogue = null;      // 아날로그 채널 번호
    public String mChannelDigitalSD = null;     // SD 채널 번호
    public String mChannelDigitalHD = null;     // HD 채널 번호
}
