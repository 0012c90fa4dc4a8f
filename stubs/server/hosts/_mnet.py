"""Shared helpers of the music service stand-ins (hosts/mnet_*.py, com.cj.android.cronos.mnet):
the request arguments, the envelope the CNMnetJsonDataSet reads, paging, and the item shapes
the parsers read, built from the catalog in stubs/data/mnet/.

Not a host module itself (the leading "_" keeps load_modules from loading it as one).

Envelope: {"resultCode":"S0000","message":"...","info":{"totalCount":N,...},"data":[...]|{...}}.
Lists page with pagenum (1-based page) and pagesize when the request names them.
"""

import stand_in as core

AREA = "mnet"
OK = "S0000"
PARAM_ERROR = "EGE03"       # CNMnetJsonDataSet.API_RESULT_CODE_PARAMETER


def data(name):
    return core.data(AREA, name)


def args(req):
    """Query and, for a form body (POST/DELETE), its fields: name -> first value."""
    out = dict(req.query)
    if req.body and not (req.header("Content-Type") or "").startswith("multipart/"):
        out.update(req.form())
    return out


def ids(value):
    """"1,2" or "1♩2" -> ["1", "2"]."""
    return [x for x in (value or "").replace("\u2669", ",").split(",") if x]


def envelope(payload, total=None, code=OK, message="success", info=None):
    if total is None:
        total = len(payload) if isinstance(payload, list) else (0 if payload is None else 1)
    inf = {"totalCount": total}
    inf.update(info or {})
    return core.json_response({"resultCode": code, "message": message, "info": inf, "data": payload})


def fail(message, code=PARAM_ERROR):
    """An API error: the envelope with an error code and an empty data list."""
    return envelope([], 0, code=code, message=message)


def paged(items, req, info=None):
    """The page of items the request asks for (pagenum/pagesize), totalCount = all items."""
    part, total = core.page(items, req, "pagenum", default_size=50)
    return envelope(part, total, info=info)


def row(item, keys):
    return dict((k, item.get(k, "")) for k in keys)


# ---------------------------------------------------------------- catalog

def artists():
    return dict((a["artistid"], a) for a in data("artists"))


def albums():
    return dict((a["albumid"], a) for a in data("albums"))


def genres():
    return dict((g["genrecd"], g) for g in data("genres"))


def songs():
    d = data("songs")
    out = []
    for s in d["items"]:
        item = dict(d["flags"])
        item.update(s)
        out.append(item)
    return out


def song_map():
    return dict((s["songid"], s) for s in songs())


def mvs():
    return data("videos")["mvs"]


def tv():
    return data("tv")


def artinfo(artist_ids, arts=None):
    arts = arts or artists()
    return [{"artistid": i, "artistnm": arts[i]["artistnm"] if i in arts else member_name(i, arts)}
            for i in artist_ids]


def member_name(artist_id, arts):
    for a in arts.values():
        for m in a.get("member", []):
            if m["artistid"] == artist_id:
                return m["artistnm"]
    return ""


def artist_names(artist_ids, arts=None):
    return [a["artistnm"] for a in artinfo(artist_ids, arts)]


def genreinfo(genrecd):
    g = genres().get(genrecd)
    return [{"genreid": genrecd, "genrenm": g["genrenm"]}] if g else []


SONG_KEYS = ("songid", "songnm", "albumid", "stgb", "dlgb", "displayflg", "adultflg", "ringflg", "bellflg",
             "iosstgb", "andstgb", "iosdlgb", "anddlgb", "recomflg", "ranking", "rankpreweek", "rankpeak",
             "rankduring", "titleflg", "trackno", "hb_st_flg", "hb_dl_flg", "cdq_sale_flg", "cdqstgb")


def song_item(s, albs=None, arts=None):
    """A song as CNMusicSongDataParser reads it."""
    albs = albs or albums()
    item = row(s, SONG_KEYS)
    alb = albs.get(s["albumid"], {})
    item["albumnm"] = alb.get("albumnm", "")
    item["imgurl"] = alb.get("imgurl", "")
    item["relvodflg"] = "Y" if s.get("mvid") else "N"
    item["diskno"] = "1"
    item["boomid"] = ""
    inter = int(s.get("rankpreweek") or 0) - int(s.get("ranking") or 0)
    item["rankinter"] = str(abs(inter))
    item["rankintericon"] = "U" if inter > 0 else ("D" if inter < 0 else "H")
    item["artinfo"] = artinfo(s["artistids"], arts)
    return item


def song_info(s):
    """The song-info object (info of SNG001, CNMusicSongInfoDataParser)."""
    item = song_item(s)
    alb = albums()[s["albumid"]]
    g = genres().get(alb["genrecd"], {})
    item.update(row(s, ("songtype", "songtypecd", "songdomain", "songdomaincd", "songmediainfo", "songshortinfo",
                        "ldbflg", "dltopflg", "sttopflg", "likecnt", "popurlarcnt", "viewcnt", "runningtime")))
    item.update({"genrecd": alb["genrecd"], "genrenm": g.get("genrenm", ""), "albumimgurl": alb["imgurl"],
                 "releaseymd": alb["releaseymd"], "pstreamurl": ""})
    return item


ALBUM_KEYS = ("albumid", "albumnm", "albumtype", "albumtypecd", "albumsubnm", "releaseymd", "prereleaseflg",
              "monopolyflg", "imgurl")


def album_item(a, song_by_id=None, arts=None):
    """An album as CNMusicAlbumDataParser reads it (its title song in songid/songnm)."""
    song_by_id = song_by_id or song_map()
    item = row(a, ALBUM_KEYS)
    item["songid"] = a["titlesongid"]
    item["songnm"] = song_by_id.get(a["titlesongid"], {}).get("songnm", "")
    item["artinfo"] = artinfo(a["artistids"], arts)
    item["genreinfo"] = genreinfo(a["genrecd"])
    return item


def hot_album_item(a, song_by_id=None):
    """A new album of the main screen (CNMainHotAlbumItem)."""
    song_by_id = song_by_id or song_map()
    item = row(a, ("genrecd", "albumid", "albumnm", "releaseymd", "hotflg", "freeflg", "monopolyflg", "imgurl"))
    item["titlesongid"] = a["titlesongid"]
    item["titlesongnm"] = song_by_id.get(a["titlesongid"], {}).get("songnm", "")
    item["preopenflg"] = a.get("prereleaseflg", "N")
    item["artinfo"] = artinfo(a["artistids"])
    return item


def mv_item(m, rank=None, albs=None, arts=None):
    """A music video as CNMusicVideoDataParser reads it."""
    albs = albs or albums()
    item = row(m, ("mvid", "mvtitle", "mvsubtitle", "runningtime", "releaseymd", "mvgrade", "imgid", "createdt",
                   "genrecd", "albumid", "mvcd", "hdstgb", "adultflg", "bitrate"))
    item["genrenm"] = genres().get(m["genrecd"], {}).get("genrenm", "")
    item["albumnm"] = albs.get(m["albumid"], {}).get("albumnm", "")
    item["imgurl"] = "http://img.live.example/mnet/mv/%s.png" % m["mvid"]
    item["rownum"] = item["rankord"] = str(rank or "")
    item["artinfo"] = artinfo(m["artistids"], arts)
    return item


def mv_info(m):
    """A music video with the fields of CNMusicVideoInfoDataParser."""
    item = mv_item(m)
    item.update(row(m, ("displayflg", "mvintro", "songid", "stgb", "dlgb")))
    item["iosstgb"] = item["andstgb"] = m["stgb"]
    return item


def program_map():
    return dict((p["programid"], p) for p in tv()["programs"])


def clip_item(c, programs=None):
    """A TV clip with the fields of CNTVProgramClipDataParser, CNTVClipDataParser and CNClipInfoParser."""
    programs = programs or program_map()
    item = row(c, ("clipid", "cliptitle", "cliptype", "clipepisode", "clippart", "programid", "broymd", "brorun",
                   "runningtime", "clipvodid", "freestflg", "clipcd", "hdstgb", "adultflg", "clipgrade", "clipgb",
                   "clipintro", "createdt", "rankord", "bitrate"))
    item["programtitle"] = programs.get(c["programid"], {}).get("programnm", "")
    item["imgurl"] = "http://img.live.example/mnet/clip/%s.png" % c["clipid"]
    item["imgid"] = c["clipid"]
    item["iosstgb"] = item["andstgb"] = "1"
    item["parentclipid"] = item["parentclipepisode"] = item["parentclippart"] = ""
    item["artinfo"] = artinfo(c["artistids"])
    return item


def find(items, key, value):
    for x in items:
        if x.get(key) == value:
            return x
    return None
