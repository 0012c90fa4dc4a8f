"""Stand-in for the music service's hera member, device and purchase pages (CNMnetApiSet:
http://hera.musicapp.example live, http://herasta.musicapp.example dev). Members and their devices
come from stubs/data/mnet/members.json, prices, tickets, coupons and T store products from pay.json.

A plain stand-in: it sells nothing. Every purchase, licence or ticket flag it answers says not
paid (buyFlag/downFlag "N", payStatus/pay_flg "N", remaining counts 0, PPS not held); a buy, a
download URL, a receipt or a quick-pay token is refused.

  /mobile/member/mobile_member_if_gateway.asp  (MSG_LOGIN_V2; actcode, mcode)
        MBR001 login: userid, passwd -> [{mcode,userid,usernm,adultflg}]; EOA05 unknown userid,
               EOA01 wrong password
        MBR002 ticket status (CNBuyTicketDataParser)   MBR003 PPS platform info (info only)
        MBR004 PPS platform update: calltype, flag (info only; MBR003 then shows the flag)
  /mobile/mr/deviceChk.asp   mcode, pid -> [{result 1 registered / 0 not, msg, regcnt}]
  /mobile/mr/deviceReg.asp   mcode, pid, model, vender -> registers the device
  /mobile/mr/deviceList.asp  mcode, pid -> [{result,msg,currentdevice,list:[...]}]
  /mobile/mr/deviceEdit.asp  mcode, seq, usedeviceyn      /mobile/mr/deviceInit2.asp  mcode
        (an unknown mcode answers EOA06)
  /mobile/pay/DownInfo_v2.asp, /mobile/lgt/down.MP3.info.asp   mediaid (songs, "," or "♩" joined)
  /mobile/lgt/down.exec.asp, /mobile/pay/DownBuy.asp, /mobile/pay/pay_token_cdq.asp   refused
  /mobile/pay/pay_check_cdq.asp   mediaid -> info counts + songs to pay, none paid
  /mobile/pay/mybuymp3.asp, /mobile/lgt/buyMP3.lst.asp   bought songs: none
  /mobile/pay/Bill_B2BCoupon_Use.asp   coupon collections (CNCouponParser)
  /mobile/pay/tstore_iap/product_list.asp (CNTStoreIapProductListParser), payinfo.asp (productid),
        receipt_process.asp (refused), payagree.asp (web page)
  /mobile/guide/service_guide.asp   the service guide web page
"""

import stand_in as core
from hosts import _mnet as m

HOSTS = ["hera.musicapp.example", "herasta.musicapp.example"]

NOT_PAID = "not paid: the stand-in sells nothing"


def _members():
    return dict((x["mcode"], x) for x in m.data("members"))


def _state():
    with core.LOCK:
        st = core.state("mnet.member")
        if "devices" not in st:
            st["devices"] = dict((x["mcode"], x["devices"]) for x in m.data("members"))
            st["platform"] = {}
        return st


# ---------------------------------------------------------------- member gateway

def member(req, a):
    act = a.get("actcode") or "MBR001"
    if act == "MBR001":
        user = m.find(m.data("members"), "userid", a.get("userid"))
        if user is None:
            return m.fail("not a member", "EOA05")
        if user["passwd"] != a.get("passwd"):
            return m.fail("wrong password", "EOA01")
        return m.envelope([m.row(user, ("mcode", "userid", "usernm", "adultflg"))])
    mcode = a.get("mcode")
    if mcode not in _members():
        return m.fail("no member %s" % mcode, "EOA06")
    if act == "MBR002":
        return m.paged([dict(t, date="", payStatus="N", smartFree="N", message=NOT_PAID)
                        for t in m.data("pay")["tickets"]], req)
    if act == "MBR003":
        with core.LOCK:
            flag = _state()["platform"].get(mcode, 0)
        return m.envelope([], info={"nplatformflag": flag, "nplatformtype": 0, "nplatformupdate": "N",
                                    "ppsremaincnt": 0, "ppsexistflag": 0, "ppschargeno": ""})
    if act == "MBR004":
        try:
            flag = int(a.get("flag") or 0)
        except ValueError:
            return m.fail("flag must be a number")
        with core.LOCK:
            _state()["platform"][mcode] = flag
        return m.envelope([], info={"calltype": a.get("calltype", ""), "flag": flag, "retcode": 0,
                                    "retmsg": "platform flag saved"})
    return m.fail("unknown actcode %s" % act)


# ---------------------------------------------------------------- devices

def devices(req, a, page):
    mcode = a.get("mcode")
    if mcode not in _members():
        return m.fail("no member %s" % mcode, "EOA06")
    pid = a.get("pid", "")
    with core.LOCK:
        mine = _state()["devices"].setdefault(mcode, [])
        if page == "deviceChk":
            found = m.find(mine, "pid", pid)
            ok = found is not None and found["usedeviceyn"] == "Y"
            return m.envelope([{"result": 1 if ok else 0, "msg": "registered" if ok else "not registered",
                                "regcnt": len([d for d in mine if d["usedeviceyn"] == "Y"])}])
        if page == "deviceReg":
            if not pid:
                return m.fail("pid is required")
            found = m.find(mine, "pid", pid)
            if found is None:
                found = {"seq": str(max([int(d["seq"]) for d in mine] + [0]) + 1), "pid": pid,
                         "model": a.get("model", ""), "vender": a.get("vender", ""), "editableyn": "Y",
                         "initdt": ""}
                mine.append(found)
            found["usedeviceyn"] = "Y"
            return m.envelope([{"result": 1, "msg": "registered", "seq": found["seq"]}])
        if page == "deviceList":
            return m.envelope([{"result": 1, "msg": "success", "currentdevice": pid, "list": [dict(d) for d in mine]}])
        if page == "deviceEdit":
            found = m.find(mine, "seq", a.get("seq"))
            if found is None:
                return m.fail("no device seq %s" % a.get("seq"))
            found["usedeviceyn"] = a.get("usedeviceyn", found["usedeviceyn"])
            return m.envelope([{"result": 1, "msg": "saved"}])
        if page == "deviceInit2":
            del mine[:]
            return m.envelope([{"result": 1, "msg": "all devices cleared"}])
    return None


# ---------------------------------------------------------------- download and purchase

def _chosen_songs(a):
    by_id = m.song_map()
    return [by_id[i] for i in m.ids(a.get("mediaid")) if i in by_id]


def down_info(req, a):
    chosen = _chosen_songs(a)
    return m.envelope([{"result": 0, "msg": NOT_PAID, "totalCnt": len(chosen), "item": "MP3", "remainCnt": 0,
                        "buyCnt": 0, "downNCnt": len(chosen), "freeCnt": 0,
                        "list": [{"mediaid": s["songid"], "freeFlag": 0, "downFlag": "N", "buyFlag": "N"}
                                 for s in chosen]}])


def down_info_lgt(req, a):
    chosen = _chosen_songs(a)
    arts = m.artists()
    price = m.data("pay")["prices"]["mp3"]
    return m.envelope([{"result": 0, "msg": NOT_PAID, "downProcType": 1, "type": "MP3", "item": "MP3",
                        "totalCnt": len(chosen), "remainCnt": 0, "buyCnt": 0, "freeCnt": 0,
                        "downNCnt": len(chosen), "billCnt": len(chosen),
                        "list": [{"mediaid": s["songid"], "prd_type": "MP3", "title": s["songnm"],
                                  "artist": ", ".join(m.artist_names(s["artistids"], arts)),
                                  "prd_name": s["songnm"] + " (MP3)", "play_time": s["runningtime"],
                                  "file_size": 3.5, "price": price, "period": "", "freeFlag": 0,
                                  "downFlag": "N", "buyFlag": "N"} for s in chosen]}])


def refused(req, a, key):
    chosen = m.ids(a.get("mediaid")) or [""]
    return m.envelope([{"mediaid": i, "result": 1, "msg": NOT_PAID, key: ""} for i in chosen])


def cdq_pay_check(req, a):
    chosen = _chosen_songs(a)
    arts, albs = m.artists(), m.albums()
    price = m.data("pay")["prices"]["cdq"]
    return m.envelope([{"song_Id": s["songid"], "song_nm": s["songnm"], "album_nm": albs[s["albumid"]]["albumnm"],
                        "artist_nm": ", ".join(m.artist_names(s["artistids"], arts)), "pay_price": price,
                        "pay_flg": "N", "retry_flg": "N"} for s in chosen],
                      info={"total_count": len(chosen), "free_count": 0, "retry_count": 0, "reject_count": 0,
                            "pay_count": len(chosen), "pay_price": price * len(chosen)})


def tstore_payinfo(req, a):
    for cat in m.data("pay")["tstore"]:
        for p in cat["products"]:
            if str(p["productid"]) == a.get("productid"):
                return m.envelope([dict(m.row(p, ("productid", "productnm", "displayprice", "PID")), payflg="N")])
    return m.fail("no productid %s" % a.get("productid"))


def page_html(title, body):
    return core.html("<html><head><title>%s</title></head><body><h1>%s</h1><p>%s</p></body></html>"
                     % (title, title, body))


ROUTES = {
    "/mobile/member/mobile_member_if_gateway.asp": member,
    "/mobile/pay/DownInfo_v2.asp": down_info,
    "/mobile/lgt/down.MP3.info.asp": down_info_lgt,
    "/mobile/lgt/down.exec.asp": lambda req, a: refused(req, a, "dd"),
    "/mobile/pay/DownBuy.asp": lambda req, a: refused(req, a, "buyid"),
    "/mobile/pay/pay_token_cdq.asp": lambda req, a: refused(req, a, "token"),
    "/mobile/pay/pay_check_cdq.asp": cdq_pay_check,
    "/mobile/pay/mybuymp3.asp": lambda req, a: m.paged([], req),
    "/mobile/lgt/buyMP3.lst.asp": lambda req, a: m.paged([], req),
    "/mobile/pay/Bill_B2BCoupon_Use.asp": lambda req, a: m.paged(m.data("pay")["coupons"], req),
    "/mobile/pay/tstore_iap/product_list.asp": lambda req, a: m.paged(m.data("pay")["tstore"], req),
    "/mobile/pay/tstore_iap/payinfo.asp": tstore_payinfo,
    "/mobile/pay/tstore_iap/receipt_process.asp":
        lambda req, a: m.envelope([{"result": "N", "msg": "receipt not verified: " + NOT_PAID}]),
    "/mobile/pay/tstore_iap/payagree.asp": lambda req, a: page_html("T store payment terms", "Terms of payment."),
    "/mobile/guide/service_guide.asp": lambda req, a: page_html("Service guide", "How to use the music service."),
}


def handle(req):
    if req.path.startswith("/mobile/mr/") and req.path.endswith(".asp"):
        return devices(req, m.args(req), req.path[len("/mobile/mr/"):-len(".asp")])
    fn = ROUTES.get(req.path)
    return fn(req, m.args(req)) if fn else None
