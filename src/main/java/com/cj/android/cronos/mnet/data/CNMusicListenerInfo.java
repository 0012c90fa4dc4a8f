package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * Counts are stored as double, and unset fields read 0.0. Dividing by totcnt when it is 0.0 gives
 * NaN or Infinity, not an exception, so check it first. For example, malecnt 30 over totcnt 120
 * gives 0.25.
 */
public class CNMusicListenerInfo implements CNBaseDataSet {

/*사용자 전체 수*/
private double totcnt;

/*사용자 성별 통계 (남자)*/
private double malecnt;

/*사용자 성별 통계 (여자)*/
private double femalecnt;

/*사용자 연령대 통계 (10대)*/
private double agecnt_10;

/*사용자 연령대 통계 (20대)*/
private double agecnt_20;

/*사용자 연령대 통계 (30대)*/
private double agecnt_30;

/*사용자 연령대 통계 (40대)*/
private double agecnt_40;

/*사용자 연령대 통계 (50대)*/
private double agecnt_50;

/*사용자 연령대 통계 (60대)*/
private double agecnt_60;

	public double getTotcnt() {
	return totcnt;
}

public void setTotcnt(double totcnt) {
	this.totcnt = totcnt;
}

public double getMalecnt() {
	return malecnt;
}

public void setMalecnt(double malecnt) {
	this.malecnt = malecnt;
}

public double getFemalecnt() {
	return femalecnt;
}

public void setFemalecnt(double femalecnt) {
	this.femalecnt = femalecnt;
}

public double getAgecnt_10() {
	return agecnt_10;
}

public void setAgecnt_10(double agecnt_10) {
	this.agecnt_10 = agecnt_10;
}

public double getAgecnt_20() {
	return agecnt_20;
}

public void setAgecnt_20(double agecnt_20) {
	this.agecnt_20 = agecnt_20;
}

public double getAgecnt_30() {
	return agecnt_30;
}

public void setAgecnt_30(double agecnt_30) {
	this.agecnt_30 = agecnt_30;
}

public double getAgecnt_40() {
	return agecnt_40;
}

public void setAgecnt_40(double agecnt_40) {
	this.agecnt_40 = agecnt_40;
}

public double getAgecnt_50() {
	return agecnt_50;
}

public void setAgecnt_50(double agecnt_50) {
	this.agecnt_50 = agecnt_50;
}

public double getAgecnt_60() {
	return agecnt_60;
}

public void setAgecnt_60(double agecnt_60) {
	this.agecnt_60 = agecnt_60;
}

}
