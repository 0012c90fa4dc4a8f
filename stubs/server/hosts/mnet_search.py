"""Stand-in for the music service's search (CNMnetApiSet: http://code.musicapp.example/search/...,
autocomplete http://m.musicapp.example/app/search/srchkeyword.asp), searching the catalog in
stubs/data/mnet/ by the query q (case-insensitive, part of a name, title or lyric).

These answers are not enveloped: the search parsers read the top-level object
{totcnt, psize, erow, pnum, srow, list:[...]}, paged by pnum (1-based page) and psize; several
ids or names in one field are joined by "♩" (CNMnetConstants.ID_SPLIT_CHARACTER).

  /search/song.asp    songs whose name, artist or album matches (CNSearchSongDataParser)
  /search/artist.asp  artists (CNSearchArtistDataParser)
  /search/album.asp   albums whose name or artist matches (CNSearchAlbumDataParser)
  /search/lyrics.asp  songs whose lyrics match (CNSearchLyricDataParser)
  /search/tv.asp      music videos and TV clips (CNSearchVideoDataParser)
  /search/l_inc/daily.asp   {list:[{keyword,rank,change,flg,url}]} (CNSearchPopularKeywordParser)
  /app/search/srchkeyword.asp   {keywordStr,keywordCnt,list:[{keyword}]}: keywords starting with q,
        then those containing it (CNSearchAutoKeywordParser)
"""

import stand_in as core
from hosts import _mnet as m

HOSTS = ["code.musicapp.example", "m.musicapp.example"]

J = "\u2669"


def _hit(q, *texts):
    return any(q in (t or "").lower() for t in texts)


def _found(req, items):
    size = req.int_arg("psize", 20)
    size = size if size > 0 else 20
    num = max(req.int_arg("pnum", 1), 1)
    part = items[(num - 1) * size:num * size]
    srow = (num - 1) * size + 1 if part else 0
    return core.json_response({"totcnt": len(items), "psize": size, "pnum": num, "srow": srow,
                               "erow": srow + len(part) - 1 if part else 0, "list": part})


def songs(q):
    arts, albs = m.artists(), m.albums()
    out = []
    for s in m.songs():
        names = m.artist_names(s["artistids"], arts)
        if _hit(q, s["songnm"], albs[s["albumid"]]["albumnm"], *names):
            out.append({"id": s["songid"], "nm": s["songnm"], "short_info": s["songshortinfo"],
                        "album_id": s["albumid"], "album_nm": albs[s["albumid"]]["albumnm"], "st_gb": s["stgb"],
                        "dl_gb": s["dlgb"], "adult_flg": s["adultflg"], "ios_st_gb": s["iosstgb"],
                        "ios_dl_gb": s["iosdlgb"], "and_st_gb": s["andstgb"], "and_dl_gb": s["anddlgb"],
                        "ring_flg": s["ringflg"], "bell_flg": s["bellflg"], "rel_vod_flg": "Y" if s["mvid"] else "N",
                        "hb_st_flg": s["hb_st_flg"], "hb_dl_flg": s["hb_dl_flg"],
                        "artist_ids": J.join(s["artistids"]), "artist_nms": J.join(names),
                        "cdq_song_sale_flg": s["cdq_sale_flg"]})
    return out


def artists(q):
    genres = m.genres()
    return [{"id": a["artistid"], "nm": a["artistnm"], "type": a["artisttype"], "gender": a["gender"],
             "nationality": a["country"], "genre": genres[a["genrecd"]]["genrenm"]}
            for a in m.data("artists") if _hit(q, a["artistnm"])]


def albums(q):
    arts, by_id = m.artists(), m.song_map()
    out = []
    for a in m.data("albums"):
        names = m.artist_names(a["artistids"], arts)
        if _hit(q, a["albumnm"], *names):
            out.append({"id": a["albumid"], "nm": a["albumnm"], "type": a["albumtype"], "type_cd": a["albumtypecd"],
                        "ymd": a["releaseymd"], "title_song_id": a["titlesongid"],
                        "title_song_nm": by_id[a["titlesongid"]]["songnm"],
                        "artist_ids": J.join(a["artistids"]), "artist_nms": J.join(names)})
    return out


def lyrics(q):
    arts, albs = m.artists(), m.albums()
    return [{"song_id": s["songid"], "lyric": s["lyrics"], "song_nm": s["songnm"],
             "ymd": albs[s["albumid"]]["releaseymd"], "album_id": s["albumid"],
             "album_nm": albs[s["albumid"]]["albumnm"],
             "song_writing_nms": J.join(m.artist_names(s["writers"], arts)),
             "artist_ids": J.join(s["artistids"]), "artist_nms": J.join(m.artist_names(s["artistids"], arts))}
            for s in m.songs() if _hit(q, s["lyrics"])]


def videos(q):
    arts, songs, programs = m.artists(), m.song_map(), m.program_map()
    out = []
    for v in m.mvs():
        names = m.artist_names(v["artistids"], arts)
        if _hit(q, v["mvtitle"], *names):
            out.append({"video_id": v["mvid"], "video_cd": "MV", "video_title": v["mvtitle"], "song_ids": v["songid"],
                        "song_nms": songs[v["songid"]]["songnm"], "popular": "0", "ymd": v["releaseymd"],
                        "type_cd": "2601", "type": "MV", "running_time": v["runningtime"],
                        "video_grade": v["mvgrade"], "st_gb": v["stgb"], "dl_gb": v["dlgb"], "ios_st_gb": v["stgb"],
                        "and_st_gb": v["stgb"], "stv_st_gb": "0", "img_id": v["imgid"],
                        "mv_subtitle": v["mvsubtitle"], "release_ymd": v["releaseymd"],
                        "content_intro": v["mvintro"], "hd_st_gb": v["hdstgb"], "adult_flg": v["adultflg"],
                        "artist_ids": J.join(v["artistids"]), "artist_nms": J.join(names), "bitrate": v["bitrate"]})
    for c in m.tv()["clips"]:
        names = m.artist_names(c["artistids"], arts)
        if _hit(q, c["cliptitle"], *names):
            out.append({"video_id": c["clipid"], "video_cd": "CL", "video_title": c["cliptitle"], "song_ids": "",
                        "song_nms": "", "popular": "0", "ymd": c["broymd"], "type_cd": "2602", "type": "CLIP",
                        "running_time": c["runningtime"], "video_grade": c["clipgrade"], "st_gb": "1", "dl_gb": "0",
                        "ios_st_gb": "1", "and_st_gb": "1", "stv_st_gb": "0", "program_id": c["programid"],
                        "program_title": programs[c["programid"]]["programnm"], "img_id": c["clipid"],
                        "clip_episode": c["clipepisode"], "clip_part": c["clippart"], "clip_gb": c["clipgb"],
                        "content_intro": c["clipintro"], "clip_episode_str": "Ep. " + c["clipepisode"],
                        "hd_st_gb": c["hdstgb"], "adult_flg": c["adultflg"], "artist_ids": J.join(c["artistids"]),
                        "artist_nms": J.join(names), "bitrate": c["bitrate"]})
    return out


SEARCHES = {"/search/song.asp": songs, "/search/artist.asp": artists, "/search/album.asp": albums,
            "/search/lyrics.asp": lyrics, "/search/tv.asp": videos}


def handle(req):
    a = m.args(req)
    q = (a.get("q") or "").strip().lower()
    if req.host == "code.musicapp.example":
        if req.path in SEARCHES:
            return _found(req, SEARCHES[req.path](q) if q else [])
        if req.path == "/search/l_inc/daily.asp":
            return core.json_response({"list": m.data("search")["popular"]})
        return None
    if req.path == "/app/search/srchkeyword.asp":
        words = m.data("search")["keywords"]
        hits = [w for w in words if w.lower().startswith(q)] + [w for w in words if q in w.lower()
                                                                and not w.lower().startswith(q)] if q else []
        return core.json_response({"keywordStr": a.get("q", ""), "keywordCnt": str(len(hits)),
                                   "list": [{"keyword": w} for w in hits]})
    return None
