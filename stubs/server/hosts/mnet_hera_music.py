"""Stand-in for the music service's hera gateways (CNMnetApiSet: http://hera.musicapp.example live,
http://herasta.musicapp.example dev): main screen, music DB, TV, HD live, lifestyle music and
promotion, answered from the catalog in stubs/data/mnet/ in the envelope CNMnetJsonDataSet reads.

Each gateway answers by the request's actcode (the first one when absent) and the ids it names
(songid, albumid, artistid, mvid, genrecd, programid, clipid, parent_id, item_seq); lists page
with pagenum/pagesize. An unknown actcode or id answers resultCode EGE03 with an empty data list.

  /2.1/mobile/main/mobile_main_all_if_gateway.asp   MAN001 main (object: CNMainDataParser)
        (MSG_MAIN_ALL_2_1, _TV_PROGRAM, _MUSICSTYLE) MAN002 {todayProgram} (CNMainTVProgramParser)
                                                      MAN003 {musicStyler} (CNMainMusicStylerParser)
  /mobile/main/mobile_main_if_gateway.asp            MSG_MAIN: the main object as MAN001
  /mobile/main/mobile_main_real_time_chart_if_gateway.asp   songs by ranking
  /mobile/main/mobile_main_new_album_if_gateway.asp  [{hotalbum:[...]}] newest first
  /mobile/promotion/mobile_promotion_if_gateway.asp  superstar K albums (CNMainSuperStarKParser)
  /mobile/lifestylemusic/mobile_lifestyle_if_gateway.asp (MSG_MUSIC_LIFESTYLE, MSG_MAIN_LIFESTYLE)
        LSM001 now items   LSM002 themes   LSM003 items of parent_id   LSM004 songs of item_seq
        LSM005 today's programs with clips (CNMainLifeStyleTodayClipParser)
  /mobile/chart/mobile_chart_if_gateway.asp          CHT001 songs  CHT002 albums  CHT003 artists
  /mobile/newmusic/mobile_newmusic_if_gateway.asp    NEW001 songs  NEW002 albums (newest first)
        (MSG_MUSIC_NEWMUSIC, NEWEST_*, CDQ_KPOP_LIST) NEW003 songs of genrecd (default G02, K-pop)
  /mobile/genre/mobile_genre_if_gateway.asp          GNR001 genres {actcode,actnotice}
                                                      GNR002 styles of genrecd  GNR003 artists of genrecd
  /mobile/mv/mobile_mv_if_gateway.asp                MVS001 MVs (genrecd)  MVS002 MV info (mvid)
                                                      MVS003 related (mvid)  MVS004 themes
  /mobile/song/mobile_song_if_gateway.asp            SNG001 info  SNG002 related songs
        (songid)                                      SNG003 related videos  SNG004 lyrics  SNG005 listeners
  /mobile/artist/mobile_artist_if_gateway.asp        ART001 info  ART002 songs  ART003 albums
        (artistid)                                    ART004 videos  ART005 photos
  /mobile/album/mobile_album_if_gateway.asp          ALB001 info  ALB002 videos  ALB003 tracks (albumid)
  /mobile/tv/mobile_tv_if_gateway.asp                TVN001 latest clips  TVN002 on air  TVN003 highlights
  /mobile/program/mobile_program_if_gateway.asp      PRG001 program info (programid)
                                                      PRG002 programs with their latest clip
                                                      PRG003 clips of programid  PRG004 clip info (clipid)
  /mobile/hdlive/mobile_hdlive_if_gateway.asp        HDL001 HD live VODs (programid)  HDL002 titles
"""

import stand_in as core
from hosts import _mnet as m

HOSTS = ["hera.musicapp.example", "herasta.musicapp.example"]


def _one(items, key, value, what):
    found = m.find(items, key, value)
    if found is None:
        raise _NotFound("no %s %s" % (what, value))
    return found


class _NotFound(Exception):
    pass


# ---------------------------------------------------------------- main screen

def _today_programs():
    t = m.tv()
    programs = []
    for p in t["programs"]:
        clips = [c for c in t["clips"] if c["programid"] == p["programid"]]
        programs.append({"programid": p["programid"], "programnm": p["programnm"], "broad_start": p["broad_start"],
                         "broad_end": p["broad_end"], "broad_weekday": p["broad_weekday"],
                         "datas": [{"clip_id": c["clipid"], "clip_cd": c["clipcd"], "clip_title": c["cliptitle"],
                                    "img_url": "http://img.live.example/mnet/clip/%s.png" % c["clipid"],
                                    "major_category_nm": p["genrenm"]} for c in clips]})
    return programs


def _now_items():
    d = m.data("lifestyle")
    songs = m.song_map()
    return [dict(m.row(i, ("item_seq", "parent_id", "item_name", "now_contents", "img_url")),
                 song_title=songs[i["songids"][0]]["songnm"]) for i in d["items"]]


def _onair():
    t = m.tv()
    o = t["onair"]
    p = m.program_map()[o["programid"]]
    arts = m.artists()
    item = m.row(o, ("broymd", "brohhmm", "pgmseq", "subtitle", "brorun", "trailerid", "clipid", "freeonair",
                     "freeonairmsg", "ord", "programid"))
    item.update({"pgmcd": p["pgmcd"], "pgmnm": p["programnm"], "broymdhm": o["broymd"] + o["brohhmm"],
                 "imgurl": p["imgurl"], "official_homepage_url": p["official_homepage_url"],
                 "programtitle": p["programnm"], "programintro": p["programintro"],
                 "programgrade": p["programgrade"], "chnl": p["chnl"], "onairflg": p["onairflg"],
                 "blogInfo": p["blogInfo"],
                 "artinfo": [{"artistid": a["artistid"], "artistnm": arts[a["artistid"]]["artistnm"],
                              "artistrollcd": a["role"], "artistrollnm": a["rolenm"]} for a in o["artists"]]})
    return item


def _main_object():
    d = m.data("main")
    songs = sorted(m.songs(), key=lambda s: int(s["ranking"]))
    albs = sorted(m.albums().values(), key=lambda a: a["releaseymd"], reverse=True)
    return {"appInfo": d["appInfo"], "mobileWebInfo": d["mobileWebInfo"],
            "newAlbum": [m.hot_album_item(a) for a in albs],
            "hotMusic": [m.song_item(s) for s in songs if s.get("recomflg") == "Y"],
            "realTimeChartList": [m.song_item(s) for s in songs],
            "musicStyler": _now_items(), "TVProgram": d["TVProgram"], "onairInfo": _onair()}


def main_all(req, a):
    act = a.get("actcode") or "MAN001"
    if act == "MAN001":
        return m.envelope(_main_object())
    if act == "MAN002":
        return m.envelope({"todayProgram": _today_programs()})
    if act == "MAN003":
        return m.envelope({"musicStyler": _now_items()})
    return None


def main_new_album(req, a):
    albs = sorted(m.albums().values(), key=lambda x: x["releaseymd"], reverse=True)
    part, total = core.page(albs, req, "pagenum", default_size=50)
    return m.envelope([{"hotalbum": [m.hot_album_item(x) for x in part]}], total)


def real_time_chart(req, a):
    return m.paged([m.song_item(s) for s in sorted(m.songs(), key=lambda s: int(s["ranking"]))], req)


def promotion(req, a):
    albs = m.albums()
    return m.paged([dict(x, albumnm=albs[x["albumid"]]["albumnm"]) for x in m.data("main")["superstark"]], req)


# ---------------------------------------------------------------- lifestyle

def lifestyle(req, a):
    act = a.get("actcode") or "LSM001"
    d = m.data("lifestyle")
    songs = m.song_map()
    if act == "LSM001":
        return m.paged(_now_items(), req)
    if act == "LSM002":
        return m.paged(d["themes"], req)
    if act == "LSM003":
        parent = int(a.get("parent_id") or 0)
        return m.paged([{"item_seq": i["item_seq"], "item_nm": i["item_name"], "thema_seq": i["thema_seq"],
                         "img_url": i["img_url"], "song_title": songs[i["songids"][0]]["songnm"]}
                        for i in d["items"] if i["parent_id"] == parent], req)
    if act == "LSM004":
        item = _one(d["items"], "item_seq", int(a.get("item_seq") or 0), "item_seq")
        return m.paged([m.song_item(songs[s]) for s in item["songids"]], req)
    if act == "LSM005":
        return m.paged(_today_programs(), req)
    return None


# ---------------------------------------------------------------- music DB

def _ranked(items):
    return sorted(items, key=lambda x: int(x.get("ranking") or 0))


def chart(req, a):
    act = a.get("actcode") or "CHT001"
    if act == "CHT001":
        return m.paged([m.song_item(s) for s in _ranked(m.songs())], req)
    if act == "CHT002":
        songs = m.song_map()
        out = []
        for al in _ranked(m.albums().values()):
            item = m.album_item(al, songs)
            item.update(m.row(al, ("albumnumber", "ranking", "rankpreweek", "likecnt", "viewcnt")))
            item.update({"displayflg": "Y", "rankinter": "0", "rankintericon": "H", "rankpeak": al["ranking"],
                         "rankduring": "1", "chmstid": "CH" + al["albumid"], "addcnt": al["popularcnt"]})
            out.append(item)
        return m.paged(out, req)
    if act == "CHT003":
        arts = sorted(m.data("artists"), key=lambda x: int(x["rankpreweek"]))
        out = []
        for n, ar in enumerate(arts, 1):
            item = m.row(ar, ("artistid", "artistnm", "artisttype", "gender", "artistimage", "rankpreweek",
                              "rankpeak", "rankduring", "likecnt", "followcnt", "logcnt"))
            item.update({"displayflg": "Y", "ranking": str(n), "rankinter": "0", "rankintericon": "H",
                         "chmstid": "CH" + ar["artistid"], "genreinfo": m.genreinfo(ar["genrecd"])})
            out.append(item)
        return m.paged(out, req)
    return None


def newmusic(req, a):
    act = a.get("actcode") or "NEW001"
    albs = m.albums()
    newest = lambda s: albs[s["albumid"]]["releaseymd"]
    if act == "NEW001":
        return m.paged([m.song_item(s) for s in sorted(m.songs(), key=newest, reverse=True)], req)
    if act == "NEW002":
        return m.paged([m.album_item(x) for x in sorted(albs.values(), key=lambda x: x["releaseymd"], reverse=True)],
                       req)
    if act == "NEW003":
        genre = a.get("genrecd") or "G02"
        return m.paged([m.song_item(s) for s in sorted(m.songs(), key=newest, reverse=True)
                        if albs[s["albumid"]]["genrecd"] == genre], req)
    return None


def genre(req, a):
    act = a.get("actcode") or "GNR001"
    gs = m.data("genres")
    if act == "GNR001":
        return m.paged([{"actcode": g["genrecd"], "actnotice": g["genrenm"]} for g in gs], req)
    g = _one(gs, "genrecd", a.get("genrecd"), "genrecd")
    if act == "GNR002":
        return m.paged(g["styles"], req)
    if act == "GNR003":
        return m.paged([dict(m.row(ar, ("artistid", "artistnm", "artisttype", "country", "gender", "artistimage",
                                        "period")), artistnation=ar["country"], artistgender=ar["gender"])
                        for ar in m.data("artists") if ar["genrecd"] == g["genrecd"]], req)
    return None


def _related_videos(mv_filter, clip_filter):
    clips = [m.clip_item(c) for c in m.tv()["clips"] if clip_filter(c)]
    return m.envelope([{"mvlist": [m.mv_item(x) for x in m.mvs() if mv_filter(x)], "cliplist": clips}])


def mv(req, a):
    act = a.get("actcode") or "MVS001"
    mvs = m.mvs()
    if act == "MVS001":
        genre_cd = a.get("genrecd")
        chosen = [x for x in sorted(mvs, key=lambda x: x["releaseymd"], reverse=True)
                  if not genre_cd or x["genrecd"] == genre_cd]
        return m.paged([m.mv_item(x, n) for n, x in enumerate(chosen, 1)], req)
    if act == "MVS004":
        by_id = dict((x["mvid"], x) for x in mvs)
        themes = []
        for t in m.data("videos")["themes"]:
            vods = []
            for mvid in t["mvids"]:
                info = m.mv_info(by_id[mvid])
                info.update({"vodid": mvid, "voidtitle": info["mvtitle"], "vodimgurl": info["imgurl"],
                             "displayflag": info["displayflg"], "freestflag": "N"})
                vods.append(info)
            themes.append(dict(m.row(t, ("themeno", "themedt", "themetitle", "themedesc")), vod=vods))
        return m.paged(themes, req)
    one = _one(mvs, "mvid", a.get("mvid"), "mvid")
    if act == "MVS002":
        info = m.mv_info(one)
        return m.envelope([info], info=info)
    if act == "MVS003":
        others = [x for x in mvs if x["mvid"] != one["mvid"]]
        return m.envelope([{"sameartlist": [m.mv_item(x) for x in others if set(x["artistids"]) & set(one["artistids"])],
                            "samegenrelist": [m.mv_item(x) for x in others if x["genrecd"] == one["genrecd"]],
                            "otherlist": [m.clip_item(c) for c in m.tv()["clips"]
                                          if set(c["artistids"]) & set(one["artistids"])]}])
    return None


def song(req, a):
    act = a.get("actcode") or "SNG001"
    by_id = m.song_map()
    s = by_id.get(a.get("songid"))
    if s is None:
        raise _NotFound("no songid %s" % a.get("songid"))
    arts = m.artists()
    if act == "SNG001":
        roles = [{"artistid": i, "artistnm": m.member_name(i, arts) or arts.get(i, {}).get("artistnm", ""),
                  "rolecd": "02", "rolenm": "Composer"} for i in s["composers"]] + \
                [{"artistid": i, "artistnm": m.member_name(i, arts) or arts.get(i, {}).get("artistnm", ""),
                  "rolecd": "03", "rolenm": "Lyricist"} for i in s["writers"]]
        return m.envelope([{"artinfo": m.artinfo(s["artistids"], arts), "member": roles}], info=m.song_info(s))
    if act == "SNG002":
        others = [x for x in by_id.values() if x["songid"] != s["songid"]]
        person = lambda i: {"artistid": i, "artistnm": m.member_name(i, arts) or arts.get(i, {}).get("artistnm", "")}
        return m.envelope([{"composerlist": [person(i) for i in s["composers"]],
                            "writerlist": [person(i) for i in s["writers"]],
                            "otherlist": [m.song_item(x) for x in others if x["albumid"] == s["albumid"]],
                            "composelist": [m.song_item(x) for x in others if set(x["composers"]) & set(s["composers"])],
                            "writelist": [m.song_item(x) for x in others if set(x["writers"]) & set(s["writers"])]}])
    if act == "SNG003":
        return _related_videos(lambda x: x["songid"] == s["songid"],
                               lambda c: set(c["artistids"]) & set(s["artistids"]))
    if act == "SNG004":
        return m.envelope([dict(s["lyricsby"], lyrics=s["lyrics"], realtmlyrics=s["realtmlyrics"])])
    if act == "SNG005":
        listeners = dict(arts[s["artistids"][0]]["listeners"])
        return m.envelope([listeners])
    return None


def artist(req, a):
    act = a.get("actcode") or "ART001"
    arts = m.artists()
    ar = arts.get(a.get("artistid"))
    if ar is None:
        raise _NotFound("no artistid %s" % a.get("artistid"))
    mine = lambda ids: ar["artistid"] in ids
    if act == "ART001":
        songs, albs = m.song_map(), m.albums()
        info = m.row(ar, ("artistid", "artistnm", "period", "country", "artisttype", "artisttypecd", "artistimage",
                          "birthday", "gender", "genre", "debut", "debutalbumid", "debutsongid", "likecnt",
                          "followcnt", "artistintro"))
        info["debutalbumnm"] = albs[ar["debutalbumid"]]["albumnm"]
        info["debutsongnm"] = songs[ar["debutsongid"]]["songnm"]
        blog = m.find(m.data("social")["blogs"], "contentNo", ar["artistid"]) or {}
        return m.envelope([{"member": ar["member"],
                            "relartist": [m.row(arts[i], ("artistid", "artistnm", "artistimage")) for i in ar["relartist"]],
                            "blogInfo": m.row(blog, ("mcode", "userID", "userTitle", "cateCd", "contentNo"))}],
                          info=info)
    if act == "ART002":
        songs = m.songs()
        return m.envelope([{"otherlist": [m.song_item(s) for s in songs if mine(s["artistids"])],
                            "composelist": [m.song_item(s) for s in songs if mine(s["composers"]) and not mine(s["artistids"])],
                            "writelist": [m.song_item(s) for s in songs if mine(s["writers"]) and not mine(s["artistids"])],
                            "joinlist": []}])
    if act == "ART003":
        albs = [m.album_item(x) for x in m.albums().values() if mine(x["artistids"])]
        return m.envelope([{"albumlist": albs, "otherlist": [], "joinlist": []}])
    if act == "ART004":
        return _related_videos(lambda x: mine(x["artistids"]), lambda c: mine(c["artistids"]))
    if act == "ART005":
        photos = []
        for n, p in enumerate(ar["photos"], 1):
            url = "http://img.live.example/mnet/artist/%s/photo%d.png" % (ar["artistid"], n)
            photos.append(dict(p, imgurl=url, thumbimgurl=url + "?size=thumb"))
        return m.paged(photos, req)
    return None


def album(req, a):
    act = a.get("actcode") or "ALB001"
    al = m.albums().get(a.get("albumid"))
    if al is None:
        raise _NotFound("no albumid %s" % a.get("albumid"))
    if act == "ALB001":
        info = m.album_item(al)
        info.update(m.row(al, ("albumdomain", "albumdomaincd", "albumnumber", "distributecompanynm", "starcnt",
                               "starusercnt", "likecnt", "popularcnt", "viewcnt", "albumintro", "planningcompanynm")))
        info.update({"displayflg": "Y", "hb_in_album_flg": "N"})
        return m.envelope([{"artinfo": info.pop("artinfo"), "genreinfo": info.pop("genreinfo")}], info=info)
    if act == "ALB002":
        return _related_videos(lambda x: x["albumid"] == al["albumid"],
                               lambda c: set(c["artistids"]) & set(al["artistids"]))
    if act == "ALB003":
        tracks = sorted([s for s in m.songs() if s["albumid"] == al["albumid"]], key=lambda s: int(s["trackno"]))
        return m.paged([m.song_item(s) for s in tracks], req)
    return None


# ---------------------------------------------------------------- TV, programs, HD live

def tv_gateway(req, a):
    act = a.get("actcode") or "TVN001"
    t = m.tv()
    if act == "TVN001":
        return m.paged([m.clip_item(c) for c in sorted(t["clips"], key=lambda c: c["broymd"], reverse=True)], req)
    if act == "TVN002":
        return m.envelope([_onair()])
    if act == "TVN003":
        out = []
        for n, c in enumerate([c for c in t["clips"] if c["highlight"] == "Y"], 1):
            item = m.clip_item(c)
            out.append({"seq": str(n), "highlightdt": c["broymd"], "displayord": str(n), "vodtitle": c["cliptitle"],
                        "boldb": "N", "vodgb": "CL", "vodid": c["clipid"], "img1url": item["imgurl"],
                        "img2url": item["imgurl"], "programid": c["programid"], "programtitle": item["programtitle"],
                        "runningtime": c["runningtime"], "vodgrade": c["clipgrade"], "createdt": c["createdt"],
                        "updatedt": c["createdt"], "clipcd": c["clipcd"], "adultflg": c["adultflg"],
                        "bitrate": c["bitrate"]})
        return m.paged(out, req)
    return None


def program(req, a):
    act = a.get("actcode") or "PRG002"
    t = m.tv()
    if act == "PRG002":
        out = []
        for p in t["programs"]:
            clips = sorted([c for c in t["clips"] if c["programid"] == p["programid"]], key=lambda c: c["broymd"])
            last = clips[-1] if clips else {}
            item = m.row(p, ("programid", "programnm", "programtypecd", "broadcastinfo", "genrecd", "genrenm",
                             "likecnt", "popularcnt", "viewcnt", "imgurl"))
            item.update({"programenm": p["programnm"], "officialHompageUrl": p["official_homepage_url"]})
            item.update(m.row(last, ("clipid", "clipepisode", "clippart", "cliptitle")))
            out.append(item)
        return m.paged(out, req)
    if act == "PRG004":
        c = _one(t["clips"], "clipid", a.get("clipid"), "clipid")
        return m.envelope([], info=m.clip_item(c))
    p = _one(t["programs"], "programid", a.get("programid"), "programid")
    if act == "PRG001":
        return m.envelope([m.row(p, ("programid", "programnm", "onairflg", "programtypecd", "programtypenm",
                                     "broadcastinfo", "programintro", "genrecd", "genrenm", "subgenrecd", "subgenrenm",
                                     "official_homepage_url", "likecnt", "popularcnt", "viewcnt", "imgurl", "blogInfo"))])
    if act == "PRG003":
        return m.paged([m.clip_item(c) for c in t["clips"] if c["programid"] == p["programid"]], req)
    return None


def hdlive(req, a):
    act = a.get("actcode") or "HDL001"
    t = m.tv()
    programs = m.program_map()
    if act == "HDL001":
        pid = a.get("programid")
        out = []
        for v in t["hdlive"]:
            if pid and v["programid"] != pid:
                continue
            clip = m.clip_item(m.find(t["clips"], "clipid", v["clipid"]))
            item = dict(clip)
            item.update(m.row(v, ("gubun", "ranking", "rankinter", "rankintericon", "recomflg", "vodid", "vodtitle",
                                  "vodsubtitle", "runningtime", "broymd", "vodgrade", "hdstgb", "genrecd", "create_dt",
                                  "bitrate")))
            item.update({"imgid": v["vodid"], "imgurl": "http://img.live.example/mnet/vod/%s.png" % v["vodid"],
                         "genrenm": m.genres().get(v["genrecd"], {}).get("genrenm", ""),
                         "artinfo": m.artinfo(v["artistids"])})
            out.append(item)
        return m.paged(out, req)
    if act == "HDL002":
        pids = []
        for v in t["hdlive"]:
            if v["programid"] not in pids:
                pids.append(v["programid"])
        return m.paged([{"programid": int(p), "programtitle": programs[p]["programnm"]} for p in pids], req)
    return None


ROUTES = {
    "/2.1/mobile/main/mobile_main_all_if_gateway.asp": main_all,
    "/mobile/main/mobile_main_if_gateway.asp": lambda req, a: m.envelope(_main_object()),
    "/mobile/main/mobile_main_real_time_chart_if_gateway.asp": real_time_chart,
    "/mobile/main/mobile_main_new_album_if_gateway.asp": main_new_album,
    "/mobile/promotion/mobile_promotion_if_gateway.asp": promotion,
    "/mobile/lifestylemusic/mobile_lifestyle_if_gateway.asp": lifestyle,
    "/mobile/chart/mobile_chart_if_gateway.asp": chart,
    "/mobile/newmusic/mobile_newmusic_if_gateway.asp": newmusic,
    "/mobile/genre/mobile_genre_if_gateway.asp": genre,
    "/mobile/mv/mobile_mv_if_gateway.asp": mv,
    "/mobile/song/mobile_song_if_gateway.asp": song,
    "/mobile/artist/mobile_artist_if_gateway.asp": artist,
    "/mobile/album/mobile_album_if_gateway.asp": album,
    "/mobile/tv/mobile_tv_if_gateway.asp": tv_gateway,
    "/mobile/program/mobile_program_if_gateway.asp": program,
    "/mobile/hdlive/mobile_hdlive_if_gateway.asp": hdlive,
}


def handle(req):
    fn = ROUTES.get(req.path)
    if fn is None:
        return None
    a = m.args(req)
    try:
        resp = fn(req, a)
    except _NotFound as e:
        return m.fail(str(e))
    return resp if resp is not None else m.fail("unknown actcode %s" % a.get("actcode"))
