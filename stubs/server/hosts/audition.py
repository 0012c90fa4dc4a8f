"""Stand-in for the audition API (com.cj.android.cronos.mnetaudition). The module builds no URLs
(the callbacks give them; its CNApiSetEx only adds the GM-* headers), so the tests use the
placeholder host audition.example and these paths:

  GET  /version                     {"version","version.override","notice.new"} (CNVersionDataParser)
  POST /login  user_id, passwd      {sessionid, token}; wrong pair: resultCode EOA01 (CNLoginDataParser)
  GET  /codes                       code tables, each {code: name} (CNCodeListDataParser)
  GET  /programs                    programs open for application (CNProgramDataParser)
  GET  /programs/{program_id}       detail with artist[] (CNProgramDetailDataParser; unknown: EGE03)
  POST /applications  program_id, mst_seq (form; header GM-Session)   (CNAppSubmitResultDataParser)
  GET  /applications (header GM-Session)   the session's applications, pass_type "A" (CNAppResultDataParser)
  POST /videos multipart program_id, year, video (file; header GM-Session)   (CNVideoUploadResultDataParser)

Envelope {"resultCode":"S0000","message","info":{"total_cnt"},"data":[..]|{..}}; without a
session the member calls answer EOA01. Data: stubs/data/audition/*.json. State
(core.state("audition")): "sessions" {sessionid: user_id}, "applications", "videos".
"""

import stand_in as core
from hosts import _multipart

HOSTS = ["audition.example"]
AREA = "audition"
REG_BASE = 1388534400000        # reg_dt of the first application (ms), one minute apart


def answer(data, code="S0000", message="success"):
    total = len(data) if isinstance(data, list) else (0 if data is None else 1)
    return core.json_response({"resultCode": code, "message": message, "info": {"total_cnt": total}, "data": data})


def program(pid):
    found = [p for p in core.data(AREA, "programs") if p["program_id"] == pid]
    return found[0] if found else None


def session_user(req):
    with core.LOCK:
        return core.state(AREA).get("sessions", {}).get(req.header("GM-Session") or "")


def handle(req):
    path = req.path.rstrip("/") or "/"
    if req.method == "GET" and path == "/version":
        return answer(core.data(AREA, "app"))
    if req.method == "GET" and path == "/codes":
        return answer(core.data(AREA, "codes"))
    if req.method == "GET" and path == "/programs":
        keys = ("program_id", "program_banner_img", "mst_seq", "start_dt", "end_dt")
        return answer([dict((k, p[k]) for k in keys) for p in core.data(AREA, "programs")])
    m = core.route("/programs/{pid}", path)
    if req.method == "GET" and m is not None:
        p = program(m["pid"])
        if p is None:
            return answer(None, "EGE03", "no program " + m["pid"])
        p.pop("program_banner_img")
        return answer(p)
    if req.method == "POST" and path == "/login":
        form = req.form()
        for u in core.data(AREA, "users"):
            if u["user_id"] == form.get("user_id") and u["passwd"] == form.get("passwd"):
                with core.LOCK:
                    sessions = core.state(AREA).setdefault("sessions", {})
                    sid = "SID-%s-%d" % (u["user_id"], len(sessions) + 1)
                    sessions[sid] = u["user_id"]
                return answer({"sessionid": sid, "token": "TOKEN-" + sid})
        return answer(None, "EOA01", "user id or password is wrong")
    if path not in ("/applications", "/videos"):
        return None
    who = session_user(req)
    if who is None:
        return answer(None, "EOA01", "login required")
    name = [u for u in core.data(AREA, "users") if u["user_id"] == who][0]["user_name"]
    if req.method == "GET" and path == "/applications":
        with core.LOCK:
            mine = [dict(a) for a in core.state(AREA).get("applications", []) if a["user_id"] == who]
        return answer([{"program_title": a["program_title"], "img_url": a["img_url"], "pass_type": "A",
                        "reg_dt": a["reg_dt"], "message": "Your application is being reviewed."} for a in mine])
    if req.method == "POST" and path == "/applications":
        form = req.form()
        p = program(form.get("program_id", ""))
        if p is None or str(p["mst_seq"]) != form.get("mst_seq"):
            return answer(None, "EGE03", "program_id and mst_seq do not name a program")
        with core.LOCK:
            apps = core.state(AREA).setdefault("applications", [])
            apps.append({"user_id": who, "program_id": p["program_id"], "program_title": p["program_title"],
                         "img_url": p["img_url"], "reg_dt": REG_BASE + 60000 * len(apps)})
        return answer({"program_id": p["program_id"], "mst_seq": p["mst_seq"], "user_name": name,
                       "message": "Applied to " + p["program_title"]})
    if req.method == "POST" and path == "/videos":
        parts = _multipart.parts(req)
        video = parts.get("video")
        pid = (parts.get("program_id") or {}).get("value")
        if video is None or not video["data"] or program(pid or "") is None:
            return answer(None, "EGE03", "program_id and video are required")
        with core.LOCK:
            videos = core.state(AREA).setdefault("videos", [])
            ucc_id = 5001 + len(videos)
            videos.append({"ucc_id": ucc_id, "user_id": who, "size": len(video["data"])})
        fmt = video["filename"].rsplit(".", 1)[-1].lower() if "." in video["filename"] else ""
        return answer({"ucc_id": ucc_id, "ucc_url": "http://audition.example/ucc/%d.%s" % (ucc_id, fmt),
                       "ucc_format": fmt, "program_id": pid, "year": (parts.get("year") or {}).get("value", "")})
    return None
