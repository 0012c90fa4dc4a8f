/*
 * Public string fields for one member record, such as ids, name, token, adult flag, member type
 * and end dates; none has an initial value, so all start null.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNMemberJoinDataSet implements CNBaseDataSet
{
	public String mcode;
	public String mrtype;// 회원구분
	public String cate_cd;// 카테고리 코드
	public String userid;// 아이디
	public String username;// 이름
	public String token;
	public String adultYN;// 성인여부
	public String memType;// 회원타입
	public String payuser;
	public String entChk;
	public String entMessage;

	public String aodEndDate;
	public String mobEndDate;
	public String result;
}
