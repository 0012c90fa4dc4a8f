"""Stand-in for the program ("clone") API (com.cj.android.cronos.clone). The module names no host
or paths (each caller's callback gives the URL and the header map), so the tests use the
placeholder host clone.example and these paths; lists page by page/per_page:

  GET  /programs/{ProgramSeq}            program info (CloneProgramInfoParser, ITEM)
  GET  /programs/{ProgramSeq}/menus      board menu (CloneBoardMenuListParser, LIST; BoardCnt counted)
  GET  /boards?MenuSeq                   board posts, newest first (CloneProgramBoardListParser, LIST)
  GET  /boards/{BoardSeq}                one post with prev/next in its menu (CloneProgramBoardContentParser, ITEM)
  GET  /boards/{BoardSeq}/ost            OST post with OstList (CloneBoardOSTParser, ITEM; "REgisterType")
  GET  /osts/{BoardOstSeq}/lyrics        lyrics (CloneBoardOstLyricsParser, ITEM; "Lyris")
  POST /boards  ProgramSeq, MenuSeq, Title, Contents (form; header SessionKey)   (CloneBoardRegisterParser)
  GET  /html/{MenuSeq}                   HTML page of a menu (CloneHTMLContentsParser, ITEM)
  GET  /posts?PageID, POST /posts  SiteCode, PageID, Contents (header SessionKey)  (ClonePostList/PostRegister)
  GET  /posts/{Seq}/replies, POST /posts/{Seq}/replies  SiteCode, Contents (header SessionKey)  (CloneReplyList/ReplyRegister)
  GET  /schedules?PlayDay=yyyyMMdd       (CloneScheduleListParser, LIST)
  GET  /vods?ProgramSeq                  (CloneVODListParser, LIST; "Thumnail")
  GET  /channels?Loc1&Loc2               cable channels of an area (CloneChannelInfoListParser, LOCATION)
  POST /uploads multipart file (+ fields; header SessionKey)   (CloneMobileUploadParser, ITEM)
  POST /member/login  UserId, Password (form)    {SessionKey, UserId} (CloneCJOneLoginParser, ITEM)
  GET  /tving/{TvingAirCode}/videos      TV service list {"count","list"} without Result (TvingAirDataAsyncTask + CloneVideoListParser)

Envelope {"Result":true,"Error":"","Message":{"Total":n,"Item":{..}|[..],"Loc1","Loc2"}}; a
refused request answers Result false with the reason in Error. Data: stubs/data/clone/*.json.
State (core.state("clone")): "sessions" {key: UserId}, "boards", "posts", "replies" (added items).
"""

import datetime

import stand_in as core
from hosts import _multipart

HOSTS = ["clone.example"]
AREA = "clone"
ADDED_BASE = datetime.datetime(2014, 1, 1)     # date of the n-th added item: n minutes later


def ok(item, total=None, loc=None):
    msg = {"Total": total if total is not None else (len(item) if isinstance(item, list) else 1), "Item": item}
    if loc is not None:
        msg["Loc1"], msg["Loc2"] = loc
    return core.json_response({"Result": True, "Error": "", "Message": msg})


def refused(reason):
    return core.json_response({"Result": False, "Error": reason, "Message": {"Total": 0, "Item": None}})


def paged(items, req):
    part, total = core.page(items, req, "page")
    return ok(part, total)


def added(key):
    with core.LOCK:
        return [dict(i) for i in core.state(AREA).get(key, [])]


def boards():
    return core.data(AREA, "board") + added("boards")


def user(req):
    with core.LOCK:
        return core.state(AREA).get("sessions", {}).get(req.header("SessionKey") or "")


def added_date(key):
    return (ADDED_BASE + datetime.timedelta(minutes=len(added(key)))).strftime("%Y-%m-%d %H:%M:%S")


def add(key, item):
    with core.LOCK:
        core.state(AREA).setdefault(key, []).append(item)


def program(seq):
    found = [p for p in core.data(AREA, "programs") if str(p["ProgramSeq"]) == str(seq)]
    return found[0] if found else None


def handle(req):
    path = req.path.rstrip("/") or "/"
    if req.method == "POST":
        return post(req, path)
    if req.method != "GET":
        return None
    m = core.route("/programs/{seq}", path) or core.route("/programs/{seq}/menus", path)
    if m is not None:
        p = program(m["seq"])
        if p is None:
            return refused("no program " + m["seq"])
        if path.endswith("/menus"):
            menus = p["Menus"]
            for menu in menus:
                menu["BoardCnt"] = len([b for b in boards() if b["MenuSeq"] == menu["MenuSeq"]])
            return ok(menus)
        info = dict((k, v) for k, v in p.items() if k not in ("Menus", "Html"))
        return ok(info)
    if path == "/boards":
        menu = req.int_arg("MenuSeq")
        items = sorted([b for b in boards() if b["MenuSeq"] == menu], key=lambda b: b["CreateDate"], reverse=True)
        for b in items:
            b.pop("OstList", None)
        return paged(items, req)
    m = core.route("/boards/{seq}", path) or core.route("/boards/{seq}/ost", path)
    if m is not None:
        found = [b for b in boards() if str(b["BoardSeq"]) == m["seq"]]
        if not found:
            return refused("no post " + m["seq"])
        b = found[0]
        if path.endswith("/ost"):
            if "OstList" not in b:
                return refused("no OST in post " + m["seq"])
            b["REgisterType"] = b.pop("RegisterType")
            for o in b["OstList"]:
                o.pop("Lyrics", None)
            return ok(b)
        same = sorted([x for x in boards() if x["MenuSeq"] == b["MenuSeq"]], key=lambda x: x["CreateDate"])
        i = [x["BoardSeq"] for x in same].index(b["BoardSeq"])
        prev, nxt = (same[i - 1] if i > 0 else None), (same[i + 1] if i + 1 < len(same) else None)
        b.pop("OstList", None)
        b.update({"PrevMenuSeq": prev["MenuSeq"] if prev else 0, "PrevBoardSeq": prev["BoardSeq"] if prev else 0,
                  "NextMenuSeq": nxt["MenuSeq"] if nxt else 0, "NextBoardSeq": nxt["BoardSeq"] if nxt else 0})
        return ok(b)
    m = core.route("/osts/{seq}/lyrics", path)
    if m is not None:
        for b in boards():
            for o in b.get("OstList", []):
                if str(o["BoardOstSeq"]) == m["seq"]:
                    return ok({"Title": o["Title"], "Artist": o["Artist"], "Lyris": o["Lyrics"]})
        return refused("no song " + m["seq"])
    m = core.route("/html/{menu}", path)
    if m is not None:
        for p in core.data(AREA, "programs"):
            page = p.get("Html", {}).get(m["menu"])
            if page:
                page.update({"ProgramSeq": p["ProgramSeq"], "MenuSeq": int(m["menu"])})
                return ok(page)
        return refused("no page for menu " + m["menu"])
    if path == "/posts":
        items = core.data(AREA, "posts") + added("posts")
        replies = core.data(AREA, "replies") + added("replies")
        items = [p for p in items if not req.arg("PageID") or p["PageID"] == req.arg("PageID")]
        for p in items:
            p["ReplyCount"] = len([r for r in replies if r["PSeq"] == p["Seq"]])
        return paged(sorted(items, key=lambda p: p["RegisterDate"], reverse=True), req)
    m = core.route("/posts/{seq}/replies", path)
    if m is not None:
        items = [r for r in core.data(AREA, "replies") + added("replies") if str(r["PSeq"]) == m["seq"]]
        return paged(items, req)
    if path == "/schedules":
        day = req.arg("PlayDay")
        return ok([s for s in core.data(AREA, "schedule") if not day or s["PlayDay"] == day])
    if path == "/vods":
        seq = req.int_arg("ProgramSeq")
        return paged([v for v in core.data(AREA, "vods") if not seq or v["ProgramSeq"] == seq], req)
    if path == "/channels":
        loc = (req.arg("Loc1", ""), req.arg("Loc2", ""))
        items = [c for c in core.data(AREA, "channels")
                 if (not loc[0] or c["Loc1"] == loc[0]) and (not loc[1] or c["Loc2"] == loc[1])]
        return ok([dict((k, v) for k, v in c.items() if not k.startswith("Loc")) for c in items], loc=loc)
    m = core.route("/tving/{code}/videos", path)
    if m is not None:
        items = [dict((k, v) for k, v in t.items() if k != "airCode")
                 for t in core.data(AREA, "tving") if t["airCode"] == m["code"]]
        part, total = core.page(items, req, "page")
        return core.json_response({"count": total, "list": part})
    return None


def post(req, path):
    if path == "/member/login":
        form = req.form()
        for u in core.data(AREA, "members"):
            if u["UserId"] == form.get("UserId") and u["Password"] == form.get("Password"):
                with core.LOCK:
                    sessions = core.state(AREA).setdefault("sessions", {})
                    key = "SK-%s-%d" % (u["UserId"], len(sessions) + 1)
                    sessions[key] = u["UserId"]
                return ok({"SessionKey": key, "UserId": u["UserId"]})
        return refused("wrong user id or password")
    if path not in ("/boards", "/posts", "/uploads") and core.route("/posts/{seq}/replies", path) is None:
        return None
    who = user(req)
    if who is None:
        return refused("login required")
    if path == "/uploads":
        files = [p for p in _multipart.parts(req).values() if p["filename"]]
        if not files:
            return refused("no file")
        f = files[0]
        name = f["filename"]
        ctype = "image/png" if name.lower().endswith(".png") else "image/jpeg"
        return ok({"FilePath": "/upload/%s/%s" % (who, name), "FileUrl": "http://img.live.example/clone/upload/%s/%s" % (who, name),
                   "FileName": name, "FileSize": len(f["data"]), "MimeType": ctype})
    form = req.form()
    if not form.get("Contents"):
        return refused("Contents is required")
    if path == "/boards":
        seq = 800 + len(added("boards")) + 1
        add("boards", {"BoardSeq": seq, "ProgramSeq": int(form.get("ProgramSeq", 0)), "MenuSeq": int(form.get("MenuSeq", 0)),
                       "Title": form.get("Title", ""), "Contents": form["Contents"], "Tag": "", "Name": who, "CreateUserId": who,
                       "CreateDate": added_date("boards"), "Thumbnail": "", "NoticeYn": "N", "NewIconYn": "Y",
                       "RegisterType": "M", "ViewCnt": 0, "CommentCnt": 0, "AuthUserYn": "Y", "CommentId": "CMT-%d" % seq})
        return ok({"ProgramSeq": int(form.get("ProgramSeq", 0)), "MenuSeq": int(form.get("MenuSeq", 0)), "BoardSeq": seq})
    if path == "/posts":
        seq = 9100 + len(added("posts")) + 1
        add("posts", {"Seq": seq, "PageID": form.get("PageID", ""), "SiteCode": form.get("SiteCode", ""), "SUID": who,
                      "TUName": "", "FUNAME": "", "ProfileImage": "", "Contents": form["Contents"], "RegisterType": "A",
                      "RegisterDate": added_date("posts"), "AuthUserYn": "Y"})
        return ok({"SiteCode": form.get("SiteCode", ""), "PageID": form.get("PageID", "")})
    pseq = int(core.route("/posts/{seq}/replies", path)["seq"])
    parent = [p for p in core.data(AREA, "posts") + added("posts") if p["Seq"] == pseq]
    if not parent:
        return refused("no post %d" % pseq)
    add("replies", {"PSeq": pseq, "Seq": pseq * 10 + len(added("replies")) + 2, "PageID": parent[0]["PageID"],
                    "SiteCode": form.get("SiteCode", ""), "SUID": who, "Contents": form["Contents"], "RegisterType": "A",
                    "RegisterDate": added_date("replies"), "AuthUserYn": "Y"})
    return ok({"SiteCode": form.get("SiteCode", ""), "PageID": parent[0]["PageID"], "PSeq": str(pseq)})
