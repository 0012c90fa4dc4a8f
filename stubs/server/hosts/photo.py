"""Stand-in for the K-pop photo API of the photo screens (cronos/kpop/photo/api/PhotoApiSet:
http://api.photo.example live, http://dev.photo.example dev) and for the e-news photo feed
(http://news.photo.example/api/...). Envelope {"resultCode","message","info":{"totalCount"},"data"}.

  GET /musai/photoapp/list?pagenum&pagesize&ord_type=       all: the E-News tile first, then every
                                                            artist (PhotoGridListAdapter tags cell 0)
      ...&ord_type=G|F|M                                    groups / female solo / male solo
      ...&ord_type=A                                        artists by name grouped by first
                                                            letter, data {"B":[...],...}; pagesize
                                                            counts letter groups (the screen asks
                                                            once for 20: the whole list)
  GET /musai/photoapp/photolist/{artistId}?pagenum&pagesize an artist's photos, newest first
  GET /musai/photoapp/myalbum/sel?pagenum&pagesize          the session's My Album, newest first
  GET /musai/photoapp/myalbum/ins%7C{artistId}%7C{imgId}%7C{M|E}   add (M: artist photo, E: e-news)
  GET /musai/photoapp/myalbum/del%7C{artistId}%7C{imgId}%7C{M|E}   delete
  GET /musai/photoapp/myalbum/dtl%7C{imgId}%7C{M|E}         [BF, OG, AT]: the photo (OG) between the
                                                            one added before it (BF) and after it (AT);
                                                            a missing neighbour has ARTIST_ID 0
  GET news.photo.example/api/json_photo_app.asp?authCode&pagenum&pagesize       e-news galleries
  GET news.photo.example/api/json_photo_info_app.asp?authCode&SID&pagenum&pagesize  a gallery's photos
The My Album paths are joined with "%7C" ("|" URL-encoded) exactly as PhotoApiSetEx builds them; a
literal "|" is read the same. My Album needs the GM-Session header (PhotoApiSetEx sends the member
session there): a session the member stand-in issued (member.request_user); without one these paths
answer resultCode E0401. It is kept per session in core.state("photo")["myalbum"][session].

Data: stubs/data/photo/artists.json (TYPE G/F/M), photos.json, enews.json (galleries with their
PHOTOS). Other modules (photo_library.py) may serve other paths of these hosts.
"""

import time
from urllib.parse import unquote

import stand_in as core
from hosts import member

HOSTS = ["api.photo.example", "dev.photo.example", "news.photo.example"]

ENEWS_TILE_NAME = "E-News"


def _artists():
    return core.data("photo", "artists")


def _photos():
    return sorted(core.data("photo", "photos"), key=lambda p: -p["CREATE_DT"])


def _galleries():
    return sorted(core.data("photo", "enews"), key=lambda g: -g["DATE"])


def _enews_photo(g, p):
    return {"ARTIST_ID": p["ARTIST_ID"], "ARTIST_IMG_ID": p["IMG_ID"],
            "IMG_URL": "http://img.live.example/enews/%d/%d.jpg" % (p["ARTIST_ID"], p["IMG_ID"]),
            "LINK_URL": g["LINK_URL"]}


def _artist_item(a):
    return {"ARTIST_ID": a["ARTIST_ID"], "ARTIST_IMG_URL": a["ARTIST_IMG_URL"], "ARTIST_ENM": a["ARTIST_ENM"]}


def _paged(items, req):
    page, total = core.page(items, req, "pagenum")
    return core.musai(page, total)


def _list(req):
    kind = req.arg("ord_type", "")
    artists = _artists()
    if kind == "":
        cover = _enews_photo(_galleries()[0], _galleries()[0]["PHOTOS"][0])
        tile = {"ARTIST_ID": 0, "ARTIST_IMG_URL": cover["IMG_URL"], "ARTIST_ENM": ENEWS_TILE_NAME}
        return _paged([tile] + [_artist_item(a) for a in artists], req)
    if kind in ("G", "F", "M"):
        return _paged([_artist_item(a) for a in artists if a["TYPE"] == kind], req)
    if kind == "A":
        counts = {}
        for p in _photos():
            counts[p["ARTIST_ID"]] = counts.get(p["ARTIST_ID"], 0) + 1
        groups = {}
        for a in sorted(artists, key=lambda a: a["ARTIST_ENM"].upper()):
            item = _artist_item(a)
            item["PHOTOCNT"] = counts.get(a["ARTIST_ID"], 0)
            groups.setdefault(a["ARTIST_ENM"][:1].upper(), []).append(item)
        page, total = core.page(sorted(groups), req, "pagenum")
        return core.musai(dict((letter, groups[letter]) for letter in page), total)
    return core.musai([], 0, message="unknown ord_type", code="E0400")


def _photo_list(artist_id, req):
    mine = [dict((k, p[k]) for k in ("ARTIST_ID", "ARTIST_IMG_ID", "IMG_URL", "LINK_URL"))
            for p in _photos() if str(p["ARTIST_ID"]) == artist_id]
    return _paged(mine, req)


# ---------------------------------------------------------------- My Album

def _find_photo(artist_id, img_id, kind):
    """The photo a My Album entry names, as (IMG_URL, LINK_URL), or None."""
    if kind == "M":
        for p in _photos():
            if p["ARTIST_ID"] == artist_id and p["ARTIST_IMG_ID"] == img_id:
                return p["IMG_URL"], p["LINK_URL"]
    elif kind == "E":
        for g in _galleries():
            for p in g["PHOTOS"]:
                if p["ARTIST_ID"] == artist_id and p["IMG_ID"] == img_id:
                    item = _enews_photo(g, p)
                    return item["IMG_URL"], item["LINK_URL"]
    return None


def _album(session):
    """The session's My Album list, newest first (hold core.LOCK)."""
    return core.state("photo").setdefault("myalbum", {}).setdefault(session, [])


def _empty_neighbour(sel):
    return {"ARTIST_ID": 0, "ARTIST_IMG_ID": 0, "CONTENT_TYPE": "", "LINK_URL": "", "IMG_URL": "",
            "CREATE_DT": 0, "SELTYPE": sel}


def _myalbum(op, args, req):
    session = req.header("GM-Session")
    if member.request_user(req) is None:
        return core.musai(None, 0, message="sign-in required", code="E0401")
    with core.LOCK:
        album = _album(session)
        if op == "sel" and not args:
            return _paged([dict(e) for e in album], req)
        try:
            nums = [int(a) for a in args[:-1]]
        except ValueError:
            nums = None
        kind = args[-1] if args else ""
        if op == "ins" and nums is not None and len(nums) == 2:
            artist_id, img_id = nums
            found = _find_photo(artist_id, img_id, kind)
            if found is None:
                return core.musai(None, 0, message="no such photo", code="E0404")
            if not [e for e in album if e["ARTIST_IMG_ID"] == img_id and e["CONTENT_TYPE"] == kind]:
                album.insert(0, {"ARTIST_ID": artist_id, "ARTIST_IMG_ID": img_id, "CONTENT_TYPE": kind,
                                 "LINK_URL": found[1], "IMG_URL": found[0], "CREATE_DT": int(time.time())})
            return core.musai(None, 0, message="added")
        if op == "del" and nums is not None and len(nums) == 2:
            artist_id, img_id = nums
            keep = [e for e in album if not (e["ARTIST_ID"] == artist_id and e["ARTIST_IMG_ID"] == img_id
                                             and e["CONTENT_TYPE"] == kind)]
            if len(keep) == len(album):
                return core.musai(None, 0, message="The photo is not in My Album.", code="E0404")
            album[:] = keep
            return core.musai(None, 0, message="deleted")
        if op == "dtl" and nums is not None and len(nums) == 1:
            at = [i for i, e in enumerate(album) if e["ARTIST_IMG_ID"] == nums[0] and e["CONTENT_TYPE"] == kind]
            if not at:
                return core.musai(None, 0, message="The photo is not in My Album.", code="E0404")
            i = at[0]
            # newest first: the one added before this photo follows it in the list
            older = dict(album[i + 1], SELTYPE="BF") if i + 1 < len(album) else _empty_neighbour("BF")
            newer = dict(album[i - 1], SELTYPE="AT") if i > 0 else _empty_neighbour("AT")
            return core.musai([older, dict(album[i], SELTYPE="OG"), newer], 3)
    return None


# ---------------------------------------------------------------- e-news feed

def _enews(req):
    galleries = []
    for g in _galleries():
        cover = _enews_photo(g, g["PHOTOS"][0])
        galleries.append({"ARTIST_ID": g["SID"], "ARTIST_IMG_URL": cover["IMG_URL"], "ARTIST_ENM": g["TITLE"],
                          "LINK_URL": g["LINK_URL"], "LINK_URL_MOB": g["LINK_URL_MOB"]})
    return _paged(galleries, req)


def _enews_detail(req):
    sid = req.int_arg("SID", -1)
    for g in _galleries():
        if g["SID"] == sid:
            return _paged([_enews_photo(g, p) for p in g["PHOTOS"]], req)
    return core.musai([], 0)


def handle(req):
    if req.method not in ("GET", "HEAD"):
        return None
    path = req.path.rstrip("/")
    if req.host == "news.photo.example":
        if path == "/api/json_photo_app.asp":
            return _enews(req)
        if path == "/api/json_photo_info_app.asp":
            return _enews_detail(req)
        return None
    if path == "/musai/photoapp/list":
        return _list(req)
    m = core.route("/musai/photoapp/photolist/{id}", path)
    if m is not None:
        return _photo_list(m["id"], req)
    prefix = "/musai/photoapp/myalbum/"
    if path.startswith(prefix) and "/" not in path[len(prefix):]:
        parts = unquote(path[len(prefix):]).split("|")
        if parts[0] in ("sel", "ins", "del", "dtl"):
            return _myalbum(parts[0], parts[1:], req)
    return None
