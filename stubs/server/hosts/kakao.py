"""Stand-in for the hosts of the library module cronos.mnetforkakao (CNApiSet / CNApiSetEx):
api host http://api.example (dev http://api-dev.example), streaming host http://stream.example
(dev http://stream-dev.example), search host http://search.example, join page https://member.example.

Envelope {"resultCode":"S0000","message":"","info":{"totalCount":n},"data":...}; the search host
answers the search shape {totcnt,psize,pnum,srow,erow,list} with numbers as strings and artist ids
and names joined by "\u2669". Parameters come in the query or, for POST, in the form body.

  /kakao/main/mobile_main_if_gateway.asp?mcode=          data {musicStyler:{data}, realTimeChart:{data}}
  /kakao/member/mobile_member_if_gateway.asp LIP002 kakaoid   data [member]; an unknown kakaoid joins
                                                          (state "kakao"/"members"); payuser is "N"
  /kakao/lifestylemusic/mobile_lifestyle_if_gateway.asp LSM001 | LSM004 item_seq   styler items | its songs
  /kakao/chart/mobile_chart_if_gateway.asp               songs by ranking
  /mobile/song/mobile_song_if_gateway.asp?artistid=      the artist's songs
  /kakao/tv/mobile_tv_if_gateway.asp TVN001 | TVN002     latest clips | programs with their latest clip
  /kakao/song/mobile_song_if_gateway.asp SOR001 kakaoid  the member's recently listened songs
  /kakao/playlist/mobile_playlist_if_gateway.asp PLY001 kakaoid_from/_to,title,album_img,song_list
                                                          sends a playlist: data [{result,msg,play_id}]
  stream host /api_v2/stream_gentoken.asp?code&mediaid   data [{result,msg,code,url,token}];
              /aod/<mediaid>.m4a?token=                  the audio for a token this run issued, else 403
  search host /search/song.asp, /search/artist.asp ?query=&pnum=&psize=
  member host /kakao/member_join.asp?KakaoId=            the join web page

Data: stubs/data/kakao/{songs,styler,members,videos,programs,recent}.json.
"""

import stand_in as core

HOSTS = ["api.example", "api-dev.example", "stream.example", "stream-dev.example",
         "search.example", "member.example"]

SPLIT = "\u2669"
SONG_KEYS = ("songid", "songnm", "albumid", "albumnm", "imgurl", "stgb", "dlgb", "displayflg", "adultflg",
             "ringflg", "bellflg", "relvodflg", "ranking", "rankinter", "rankintericon", "rankpreweek",
             "rankpeak", "rankduring", "boomid", "iosstgb", "andstgb", "iosdlgb", "anddlgb", "recomflg",
             "artinfo")


def _args(req):
    args = dict(req.query)
    if req.method == "POST":
        args.update(req.form())
    return args


def _ok(data, total=None):
    if total is None:
        total = len(data) if isinstance(data, list) else 1
    return core.json_response({"resultCode": "S0000", "message": "", "info": {"totalCount": total}, "data": data})


def _fail(code, message):
    return core.json_response({"resultCode": code, "message": message, "info": {"totalCount": 0}, "data": []})


def _songs():
    return core.data("kakao", "songs")


def _song(s):
    return dict((k, s[k]) for k in SONG_KEYS)


def _songs_by_id(ids):
    by_id = dict((s["songid"], s) for s in _songs())
    return [_song(by_id[i]) for i in ids if i in by_id]


def _chart():
    return [_song(s) for s in sorted(_songs(), key=lambda s: int(s["ranking"]))]


def _member(args):
    kakaoid = args.get("kakaoid", "")
    if not kakaoid:
        return _fail("E0001", "kakaoid is required")
    with core.LOCK:
        members = core.state("kakao").setdefault("members", {})
        if not members:
            members.update((m["kakaoid"], m) for m in core.data("kakao", "members"))
        m = members.get(kakaoid)
        if m is None:
            m = {"kakaoid": kakaoid, "mcode": "M%d" % (2000 + len(members)), "userid": kakaoid,
                 "username": kakaoid, "memType": "K", "mrtype": "1", "cate_cd": "01", "adultYN": "N"}
            members[kakaoid] = m
    item = dict((k, v) for k, v in m.items() if k != "kakaoid")
    item.update({"result": "Y", "token": "kt-" + m["mcode"], "payuser": "N", "entChk": "N", "entMessage": "",
                 "aodEndDate": "", "mobEndDate": ""})
    return _ok([item])


def _styler(args):
    items = core.data("kakao", "styler")
    if args.get("actcode") == "LSM004":
        seq = args.get("item_seq")
        ids = next((i["songs"] for i in items if str(i["item_seq"]) == seq), [])
        return _ok(_songs_by_id(ids))
    for i in items:
        del i["songs"]
    return _ok(items)


def _tv(args):
    videos = sorted(core.data("kakao", "videos"), key=lambda v: v["broymd"], reverse=True)
    if args.get("actcode") == "TVN002":
        out = []
        for p in core.data("kakao", "programs"):
            last = next((v for v in videos if v["programid"] == p["programid"]), None)
            if last:
                p.update(dict((k, last[k]) for k in ("clipid", "clipepisode", "clippart", "cliptitle", "clipcd")))
            out.append(p)
        return _ok(out)
    return _ok(videos)


def _present(args):
    if not (args.get("kakaoid_from") and args.get("kakaoid_to") and args.get("song_list")):
        return _ok([{"result": "N", "msg": "kakaoid_from, kakaoid_to and song_list are required", "play_id": 0}])
    with core.LOCK:
        sent = core.state("kakao").setdefault("playlists", [])
        play_id = 7000 + len(sent) + 1
        sent.append({"play_id": play_id, "from": args["kakaoid_from"], "to": args["kakaoid_to"],
                     "title": args.get("title", ""), "album_img": args.get("album_img", ""),
                     "songs": args["song_list"].split(",")})
    return _ok([{"result": "Y", "msg": "sent", "play_id": play_id}])


def _token(req, args):
    mediaid = args.get("mediaid", "")
    if not any(str(s["songid"]) == mediaid for s in _songs()):
        return _ok([{"result": -1, "msg": "no such media", "code": args.get("code", ""), "url": "", "token": ""}])
    with core.LOCK:
        tokens = core.state("kakao").setdefault("tokens", {})
        token = "tk%04d%s" % (len(tokens) + 1, mediaid)
        tokens[token] = mediaid
    url = "http://%s/aod/%s.m4a" % (req.host, mediaid)
    return _ok([{"result": 0, "msg": "", "code": args.get("code", ""), "url": url, "token": token}])


def _aod(req, mediaid):
    with core.LOCK:
        ok = core.state("kakao").get("tokens", {}).get(req.arg("token")) == mediaid
    if not ok:
        return core.error(403, "no valid token for media " + mediaid)
    return core.Response(200, b"\0" * 64, "audio/mp4")


def _search(req, artists):
    word = req.arg("query", "").lower()
    if artists:
        seen, items = set(), []
        for s in _songs():
            for a in s["artinfo"]:
                if a["artistid"] not in seen and word in a["artistnm"].lower():
                    seen.add(a["artistid"])
                    items.append({"id": str(a["artistid"]), "nm": a["artistnm"]})
    else:
        items = [{"id": str(s["songid"]), "nm": s["songnm"], "short_info": s["short_info"],
                  "album_id": str(s["albumid"]), "album_nm": s["albumnm"], "st_gb": str(s["stgb"]),
                  "dl_gb": str(s["dlgb"]), "adult_flg": s["adultflg"], "ios_st_gb": str(s["iosstgb"]),
                  "ios_dl_gb": str(s["iosdlgb"]), "and_st_gb": str(s["andstgb"]), "and_dl_gb": str(s["anddlgb"]),
                  "ring_flg": s["ringflg"], "bell_flg": s["bellflg"], "rel_vod_flg": s["relvodflg"],
                  "artist_ids": SPLIT.join(str(a["artistid"]) for a in s["artinfo"]),
                  "artist_nms": SPLIT.join(a["artistnm"] for a in s["artinfo"])}
                 for s in _songs() if word in s["songnm"].lower()]
    psize = req.int_arg("psize", 20) or 20
    pnum = max(req.int_arg("pnum", 1), 1)
    part = items[(pnum - 1) * psize:pnum * psize]
    srow = (pnum - 1) * psize + 1 if part else 0
    return core.json_response({"totcnt": len(items), "psize": psize, "pnum": pnum, "srow": srow,
                               "erow": srow + len(part) - 1 if part else 0, "list": part})


def handle(req):
    path, args = req.path, _args(req)
    if req.host == "search.example":
        if path in ("/search/song.asp", "/search/artist.asp"):
            return _search(req, path == "/search/artist.asp")
        return None
    if req.host == "member.example":
        if path == "/kakao/member_join.asp":
            return core.html("<html><body><h1>Join</h1><p>Kakao ID: %s</p></body></html>"
                             % req.arg("KakaoId", "").replace("<", "&lt;"))
        return None
    if req.host.startswith("stream"):
        if path == "/api_v2/stream_gentoken.asp":
            return _token(req, args)
        m = core.route("/aod/{mediaid}.m4a", path)
        return _aod(req, m["mediaid"]) if m else None
    if path == "/kakao/main/mobile_main_if_gateway.asp":
        styler = core.data("kakao", "styler")
        for i in styler:
            del i["songs"]
        return _ok({"musicStyler": {"data": styler}, "realTimeChart": {"data": _chart()}})
    if path == "/kakao/member/mobile_member_if_gateway.asp":
        return _member(args)
    if path == "/kakao/lifestylemusic/mobile_lifestyle_if_gateway.asp":
        return _styler(args)
    if path == "/kakao/chart/mobile_chart_if_gateway.asp":
        return _ok(_chart())
    if path == "/mobile/song/mobile_song_if_gateway.asp":
        aid = args.get("artistid", "")
        return _ok([_song(s) for s in _songs() if any(str(a["artistid"]) == aid for a in s["artinfo"])])
    if path == "/kakao/tv/mobile_tv_if_gateway.asp":
        return _tv(args)
    if path == "/kakao/song/mobile_song_if_gateway.asp" and args.get("actcode") == "SOR001":
        return _ok(_songs_by_id(core.data("kakao", "recent").get(args.get("kakaoid", ""), [])))
    if path == "/kakao/playlist/mobile_playlist_if_gateway.asp" and args.get("actcode") == "PLY001":
        return _present(args)
    return None
