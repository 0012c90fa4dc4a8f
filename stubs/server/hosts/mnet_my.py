"""Stand-in for the music service's "my" API (CNMnetApiSet api: http://api.musicapp.example live,
http://dev.api.musicapp.example dev): my albums (playlists) and favourites (bookmarks), plus the
bookmark check on hera. The member is the mcode parameter; GET reads, POST adds, DELETE removes.
Data: stubs/data/mnet/my.json; albums and bookmarks change per run (core.state("mnet.my")).

  POST /v1/myalbum (mcode, title)  creates   DELETE /v1/myalbum (mcode, abmNo)  removes
  GET /v1/myalbum/list/{mcode}                my albums (CNMyAlbumListDataParser)
  POST /v1/myalbum/title (mcode, abmNo, title)
  POST|DELETE /v1/myalbum/song (mcode, abmNo, songID | abmSongNo, "," joined)   adds / removes songs
  POST|DELETE /v1/myalbum/removedupe/{abmNo} (mcode)   drops repeated songs
  GET /v1/myalbum/song/list/{abmNo}           its songs (CNMySongDataParser)
  POST /v1/myalbum/song/sort (mcode, abmNo, abmSongNo in the new order)
        (edits answer the album's songs; another member's album answers EOA00)
  GET /v1/bookmark/album, /v1/bookmark/vod (mcode; vodGb MV|CL)   favourites
        (CNFavoriteAlbumListDataParser, CNFavoriteVodListDataParser); .../score -> [{cnt}]
  GET|POST|DELETE /v1/bookmark/album/{albumId}, /v1/bookmark[/vod]/{MV|CL}/{id} (mcode) -> [{bookmarkYn}]
  hera /mobile/bookmark/mobile_bookmark_if_gateway.asp (mcode, albumid | mvid | clipid) -> [{bookmarkYn}]
"""

import stand_in as core
from hosts import _mnet as m

HOSTS = ["api.musicapp.example", "dev.api.musicapp.example", "hera.musicapp.example", "herasta.musicapp.example"]

NOW = "2013-03-15"


def _state():
    with core.LOCK:
        st = core.state("mnet.my")
        if "albums" not in st:
            d = m.data("my")
            st["seq"] = 100
            st["albums"] = []
            for al in d["myalbums"]:
                songs = []
                for sid in al["songs"]:
                    st["seq"] += 1
                    songs.append({"abmSongNo": str(st["seq"]), "songID": sid, "regDate": al["regDate"]})
                st["albums"].append(dict(al, songs=songs))
            st["bookmarks"] = d["bookmarks"]
        return st


def _next(st):
    st["seq"] += 1
    return str(st["seq"])


def _album_row(al, n):
    return {"mcode": al["mcode"], "abmNo": al["abmNo"], "removeYn": "N", "sortNum": str(n),
            "songCnt": str(len(al["songs"])), "regDate": al["regDate"], "title": al["title"]}


def _song_rows(al):
    by_id, albs, arts = m.song_map(), m.albums(), m.artists()
    out = []
    for x in al["songs"]:
        s = by_id[x["songID"]]
        out.append({"mcode": al["mcode"], "songID": s["songid"], "songName": s["songnm"],
                    "artID": "\u2669".join(s["artistids"]), "artName": "\u2669".join(m.artist_names(s["artistids"], arts)),
                    "albumID": s["albumid"], "albumName": albs[s["albumid"]]["albumnm"], "abmNo": al["abmNo"],
                    "abmSongNo": x["abmSongNo"], "removeYn": "N", "regDate": x["regDate"],
                    "metaInfo": {"adultFlg": s["adultflg"], "hbStFlg": s["hb_st_flg"], "hbDlFlg": s["hb_dl_flg"],
                                 "cdq_song_sale_flg": s["cdq_sale_flg"], "cdqstgb": s["cdqstgb"]}})
    return out


def _own(st, a):
    al = m.find(st["albums"], "abmNo", a.get("abmNo"))
    if al is None:
        return None, m.fail("no album %s" % a.get("abmNo"))
    if al["mcode"] != a.get("mcode"):
        return None, m.fail("album %s is not yours" % al["abmNo"], "EOA00")
    return al, None


def myalbum(req, a):
    st = _state()
    p, method, mcode = req.path, req.method, a.get("mcode", "")
    x = core.route("/v1/myalbum/list/{mcode}", p)
    if x:
        mine = [al for al in st["albums"] if al["mcode"] == x["mcode"]]
        return m.paged([_album_row(al, n) for n, al in enumerate(mine, 1)], req)
    x = core.route("/v1/myalbum/song/list/{abm}", p)
    if x:
        al = m.find(st["albums"], "abmNo", x["abm"])
        return m.paged(_song_rows(al), req) if al else m.fail("no album %s" % x["abm"])
    if p == "/v1/myalbum":
        if method == "POST":
            if not mcode or not a.get("title"):
                return m.fail("mcode and title are required")
            al = {"abmNo": _next(st), "mcode": mcode, "title": a["title"], "regDate": NOW, "songs": []}
            st["albums"].append(al)
            return m.envelope([_album_row(al, len(st["albums"]))])
        if method == "DELETE":
            al, err = _own(st, a)
            if err:
                return err
            st["albums"].remove(al)
            return m.envelope([dict(_album_row(al, 0), removeYn="Y")])
        return None
    x = core.route("/v1/myalbum/removedupe/{abm}", p)
    if x:
        a = dict(a, abmNo=x["abm"])
    if p in ("/v1/myalbum/title", "/v1/myalbum/song", "/v1/myalbum/song/sort") or x:
        al, err = _own(st, a)
        if err:
            return err
        if p == "/v1/myalbum/title":
            if not a.get("title"):
                return m.fail("title is required")
            al["title"] = a["title"]
            return m.envelope([_album_row(al, 0)])
        if x:
            seen, kept = set(), []
            for s in al["songs"]:
                if s["songID"] not in seen:
                    seen.add(s["songID"])
                    kept.append(s)
            al["songs"] = kept
        elif p == "/v1/myalbum/song" and method == "POST":
            by_id = m.song_map()
            wanted = m.ids(a.get("songID"))
            if not wanted or any(i not in by_id for i in wanted):
                return m.fail("unknown songID %s" % a.get("songID"))
            al["songs"] += [{"abmSongNo": _next(st), "songID": i, "regDate": NOW} for i in wanted]
        elif p == "/v1/myalbum/song" and method == "DELETE":
            gone = set(m.ids(a.get("abmSongNo")))
            al["songs"] = [s for s in al["songs"] if s["abmSongNo"] not in gone]
        elif p == "/v1/myalbum/song/sort":
            order = m.ids(a.get("abmSongNo"))
            if sorted(order) != sorted(s["abmSongNo"] for s in al["songs"]):
                return m.fail("abmSongNo must list every song of the album once")
            al["songs"].sort(key=lambda s: order.index(s["abmSongNo"]))
        else:
            return None
        return m.paged(_song_rows(al), req)
    return None


# ---------------------------------------------------------------- bookmarks

def _marked(st, mcode, kind, item_id):
    return any(b["mcode"] == mcode and b["kind"] == kind and b["id"] == item_id for b in st["bookmarks"])


def _album_fav(b, n):
    al = m.albums()[b["id"]]
    songs = m.song_map()
    arts = m.artists()
    ids = "\u2669".join(al["artistids"])
    nms = "\u2669".join(m.artist_names(al["artistids"], arts))
    meta = {"albumNm": al["albumnm"], "songNm": songs[al["titlesongid"]]["songnm"], "releaseYmd": al["releaseymd"],
            "albumId": al["albumid"], "artistIds": ids, "artistNms": nms, "songId": al["titlesongid"],
            "genreNm": m.genres()[al["genrecd"]]["genrenm"], "displayFlg": "Y", "imgAlbum": al["imgurl"],
            "imgDefaultAlbum": "http://img.live.example/mnet/album/default.png", "albumType": al["albumtype"],
            "albumTypeCd": al["albumtypecd"], "albumDomain": al["albumdomain"], "albumDomainCd": al["albumdomaincd"],
            "albumSubNm": al["albumsubnm"], "albumNumber": al["albumnumber"],
            "distributeCompanyNm": al["distributecompanynm"], "preReleaseFlg": al["prereleaseflg"],
            "monopolyFlg": al["monopolyflg"], "starCnt": al["starcnt"], "starUserCnt": al["starusercnt"],
            "likeCnt": al["likecnt"], "popularCnt": al["popularcnt"], "viewCnt": al["viewcnt"]}
    return {"albumSq": str(n), "albumNm": al["albumnm"], "albumId": al["albumid"], "artistIds": ids,
            "artistNms": nms, "metaInfo": meta}


def _vod_fav(b, n):
    if b["kind"] == "MV":
        v = m.find(m.mvs(), "mvid", b["id"])
        name, sub, artist_ids, song_id, run = v["mvtitle"], v["mvsubtitle"], v["artistids"], v["songid"], v["runningtime"]
        program_id = program_nm = episode = ""
        grade_ok, adult, bitrate, ymd = v["stgb"], v["adultflg"], v["bitrate"], v["releaseymd"]
    else:
        v = m.find(m.tv()["clips"], "clipid", b["id"])
        name, sub, artist_ids, song_id, run = v["cliptitle"], "", v["artistids"], "", v["runningtime"]
        program_id, episode = v["programid"], v["clipepisode"]
        program_nm = m.program_map()[program_id]["programnm"]
        grade_ok, adult, bitrate, ymd = "1", v["adultflg"], v["bitrate"], v["broymd"]
    img = "http://img.live.example/mnet/%s/%s.png" % ("mv" if b["kind"] == "MV" else "clip", b["id"])
    meta = {"vodNm": name, "artistIds": "\u2669".join(artist_ids), "artistNms": "\u2669".join(m.artist_names(artist_ids)),
            "vodGb": b["kind"], "vodId": b["id"], "songId": song_id, "vodSubNm": sub, "runningTime": run,
            "displayFlg": "Y", "stGb": grade_ok, "dlGb": "0", "iosStGb": grade_ok, "andStGb": grade_ok,
            "imgVod": img, "imgDefaultVod": "http://img.live.example/mnet/vod/default.png", "stvStGb": "0",
            "imgId": b["id"], "clipEpisode": episode, "programNm": program_nm, "programId": program_id,
            "releaseYmd": ymd, "adultflg": adult}
    return {"vodNm": name, "createDt": b["createDt"], "vodGb": b["kind"], "vodId": b["id"], "vodSq": str(n),
            "metaInfo": meta, "bitrate": bitrate}


def bookmark(req, a):
    st = _state()
    p, method, mcode = req.path, req.method, a.get("mcode", "")
    mine = [b for b in st["bookmarks"] if b["mcode"] == mcode]
    if p in ("/v1/bookmark/album", "/v1/bookmark/album/score"):
        albums = [b for b in mine if b["kind"] == "album"]
        if p.endswith("/score"):
            return m.envelope([{"cnt": str(len(albums))}])
        return m.paged([_album_fav(b, n) for n, b in enumerate(albums, 1)], req)
    if p in ("/v1/bookmark/vod", "/v1/bookmark/vod/score"):
        vods = [b for b in mine if b["kind"] in ("MV", "CL") and a.get("vodGb", b["kind"]) == b["kind"]]
        if p.endswith("/score"):
            return m.envelope([{"cnt": str(len(vods))}])
        return m.paged([_vod_fav(b, n) for n, b in enumerate(vods, 1)], req)
    x = core.route("/v1/bookmark/album/{id}", p)
    if x:
        kind, known = "album", x["id"] in m.albums()
    else:
        x = core.route("/v1/bookmark/vod/{kind}/{id}", p) or core.route("/v1/bookmark/{kind}/{id}", p)
        if not x or x["kind"] not in ("MV", "CL"):
            return None
        kind = x["kind"]
        known = m.find(m.mvs(), "mvid", x["id"]) is not None if kind == "MV" else \
            m.find(m.tv()["clips"], "clipid", x["id"]) is not None
    if not known:
        return m.fail("no %s %s" % (kind, x["id"]))
    if method in ("POST", "DELETE") and not mcode:
        return m.fail("mcode is required")
    if method == "POST" and not _marked(st, mcode, kind, x["id"]):
        st["bookmarks"].append({"mcode": mcode, "kind": kind, "id": x["id"], "createDt": NOW})
    if method == "DELETE":
        st["bookmarks"] = [b for b in st["bookmarks"]
                           if not (b["mcode"] == mcode and b["kind"] == kind and b["id"] == x["id"])]
    return m.envelope([{"bookmarkYn": "Y" if _marked(st, mcode, kind, x["id"]) else "N"}])


def bookmark_check(req, a):
    st = _state()
    for key, kind in (("albumid", "album"), ("mvid", "MV"), ("clipid", "CL")):
        if a.get(key):
            return m.envelope([{"bookmarkYn": "Y" if _marked(st, a.get("mcode", ""), kind, a[key]) else "N"}])
    return m.fail("albumid, mvid or clipid is required")


def handle(req):
    if req.host.startswith("hera"):
        if req.path == "/mobile/bookmark/mobile_bookmark_if_gateway.asp":
            return bookmark_check(req, m.args(req))
        return None
    with core.LOCK:
        if req.path.startswith("/v1/myalbum"):
            return myalbum(req, m.args(req))
        if req.path.startswith("/v1/bookmark/"):
            return bookmark(req, m.args(req))
    return None
