"""Stand-in for the music service's notification host (CNMnetApiSet polling:
http://triton.musicapp.example live, http://codedev.musicapp.example dev): polling, the
notification settings and the push device registration. Data: stubs/data/mnet/noti.json; settings
and devices change per run (core.state("mnet.noti")). The member is mcode (deviceid without one).

  /mobile/noti/noti_list.asp (mcode, seq_no)   the member's and everyone's messages after seq_no,
        [{type,message,count,seq_no}] (CNPollingDataPaser), count = the new messages of that type
  /mobile/noti/noti_config_get.asp (mcode)     [{my_noti_flg,mnet_noti_flg,start_hhmm,end_hhmm,fulltime_flg}]
        (CNAlimConfigDataParser); the defaults until set
  /mobile/noti/noti_config_set.asp (mcode, any of those fields)   saves them, answers the settings
  /mobile/noti/device_reg_ios.asp (deviceid, regid, mcode)   registers the device for push
  /mobile/noti/device_del_ios.asp (deviceid)   (MSG_POLLING_DELETE, MSG_GCM_DELETE) unregisters it
"""

import stand_in as core
from hosts import _mnet as m

HOSTS = ["triton.musicapp.example", "codedev.musicapp.example"]

FLAGS = ("my_noti_flg", "mnet_noti_flg", "fulltime_flg")
TIMES = ("start_hhmm", "end_hhmm")


def _state():
    with core.LOCK:
        st = core.state("mnet.noti")
        st.setdefault("config", {})
        st.setdefault("devices", {})
        return st


def _who(a):
    return a.get("mcode") or a.get("deviceid") or ""


def noti_list(req, a):
    mcode = a.get("mcode", "")
    try:
        after = int(a.get("seq_no") or 0)
    except ValueError:
        return m.fail("seq_no must be a number")
    new = [x for x in m.data("noti")["messages"] if x["seq_no"] > after and x["mcode"] in ("", mcode)]
    return m.paged([{"type": x["type"], "message": x["message"], "seq_no": x["seq_no"],
                     "count": len([y for y in new if y["type"] == x["type"]])} for x in new], req)


def config(req, a, save):
    who = _who(a)
    if not who:
        return m.fail("mcode or deviceid is required")
    with core.LOCK:
        conf = _state()["config"].setdefault(who, dict(m.data("noti")["config"]))
        if save:
            for k in FLAGS:
                if k in a:
                    if a[k] not in ("Y", "N"):
                        return m.fail("%s must be Y or N" % k)
                    conf[k] = a[k]
            for k in TIMES:
                if k in a:
                    if len(a[k]) != 4 or not a[k].isdigit():
                        return m.fail("%s must be hhmm" % k)
                    conf[k] = a[k]
        return m.envelope([dict(conf)])


def device(req, a, register):
    deviceid = a.get("deviceid", "")
    if not deviceid:
        return m.fail("deviceid is required")
    with core.LOCK:
        devices = _state()["devices"]
        if register:
            devices[deviceid] = {"regid": a.get("regid", ""), "mcode": a.get("mcode", "")}
            return m.envelope([{"result": 1, "msg": "registered", "devicecnt": len(devices)}])
        known = devices.pop(deviceid, None) is not None
        return m.envelope([{"result": 1 if known else 0, "msg": "unregistered" if known else "not registered",
                            "devicecnt": len(devices)}])


ROUTES = {
    "/mobile/noti/noti_list.asp": noti_list,
    "/mobile/noti/noti_config_get.asp": lambda req, a: config(req, a, False),
    "/mobile/noti/noti_config_set.asp": lambda req, a: config(req, a, True),
    "/mobile/noti/device_reg_ios.asp": lambda req, a: device(req, a, True),
    "/mobile/noti/device_del_ios.asp": lambda req, a: device(req, a, False),
}


def handle(req):
    fn = ROUTES.get(req.path)
    return fn(req, m.args(req)) if fn else None
