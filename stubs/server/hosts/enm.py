"""Stand-in for the ENM hosts of com.cj.android.cronos.enm.CNEnmApiSet (http://live.example live,
http://dev.example dev). The code names the two gateways; their query strings are the caller's,
so the names below are this stand-in's (GET query or POST form alike):

  /EnMApp/API/insiteTV/mobile_insitetv_if_gateway.asp
      cmd=program_list&pagenum&pagesize       programs (CNProgramListDataParser)
      cmd=best_list&program_id&pagenum&pagesize   a program's best videos by sort_order (CNBestDataParser)
  /EnMApp/API/Noti/mobile_alarm_if_gateway.asp
      cmd=polling&last_seq=N                  alarms after seq_no N; count = polls so far (CNPollingDataParser)

Envelope {"resultCode":"S0000","message","info":{"totalCnt","pagecnt"},"data":[..]}; an unknown
cmd or program answers resultCode EGE00 with an empty data list. Data: stubs/data/enm/*.json.
State (core.state("enm")): "polls" (count of polling requests).
"""

import stand_in as core

HOSTS = ["live.example", "dev.example"]
AREA = "enm"


def answer(items, req=None, code="S0000", message="success"):
    total, pages = len(items), 1
    if req is not None:
        size = req.int_arg("pagesize", 20) or 20
        items, total = core.page(items, req, "pagenum", size)
        pages = max((total + size - 1) // size, 1)
    return core.json_response({"resultCode": code, "message": message,
                               "info": {"totalCnt": total, "pagecnt": pages}, "data": items})


def handle(req):
    if req.method == "POST":
        req.query.update(req.form())
    cmd = req.arg("cmd")
    if req.path == "/EnMApp/API/insiteTV/mobile_insitetv_if_gateway.asp":
        programs = core.data(AREA, "programs")
        if cmd == "program_list":
            return answer([dict((k, v) for k, v in p.items() if k != "videos") for p in programs], req)
        if cmd == "best_list":
            found = [p for p in programs if p["program_id"] == req.arg("program_id")]
            if not found:
                return answer([], code="EGE00", message="no program %s" % req.arg("program_id"))
            return answer(sorted(found[0]["videos"], key=lambda v: v["sort_order"]), req)
        return answer([], code="EGE00", message="unknown cmd %s" % cmd)
    if req.path == "/EnMApp/API/Noti/mobile_alarm_if_gateway.asp":
        if cmd != "polling":
            return answer([], code="EGE00", message="unknown cmd %s" % cmd)
        with core.LOCK:
            st = core.state(AREA)
            st["polls"] = st.get("polls", 0) + 1
            polls = st["polls"]
        last = req.int_arg("last_seq", 0)
        items = [dict(a, count=polls) for a in core.data(AREA, "alarms") if a["seq_no"] > last]
        return answer(items)
    return None
