"""Stand-in for the signed-in member's part of the Musai API (CNBaseApiSet: https://if.live.example
live, https://dev.live.example dev): tracked stars and the push device / notification config.
The member is the one whose session (member.py) the GM-Session header names; without a session
that member.py issued, the tracking calls answer resultCode "EOA01" (invalid auth).

  GET    /musai/activity/tracking?ctype=artist&id=<id>   {"id","isTracking":"Y|N"} (status)
  POST   /musai/activity/tracking?ctype=artist&id=<id>   start tracking  (TrackingRequester 1)
  DELETE /musai/activity/tracking?ctype=artist&id=<id>   stop tracking   (TrackingRequester 3)
  DELETE /musai/activity/trackingsc                      stop all, the path as
                                                         CNApiSetEx.getArtistStopAllTrackingUrl builds it
  GET    /musai/my/tracking/artists?spos&limit&imageSize the member's tracked artists, dataType
                                                         "artist" (musai.artist_item), order of tracking
  POST   /musai/noti/device/reg?osType&deviceId          registers the device (and the member of the
                                                         session, if any)
  POST   /musai/noti/device/del?osType&deviceId          drops the device and its config
  POST   /musai/noti/config/set?osType&deviceId&notiFlg&notiStartTm&notiEndTm&notiFulltimeFlg&notiPeriod
  GET    /musai/noti/config/get?osType&deviceId          {notiFlg,notiStartTm,notiEndTm,notiFulltimeFlg,
                                                         notiPeriod}; defaults Y/0900/2100/N/60

State (core.state("musai_my")): "tracking" {mcode: [artist ids]} (starts from members.json's
"tracking"), "devices" {deviceId: {osType, mcode, config{...}}}. Other modules may call
tracked_ids(req): the signed-in member's tracked ids, or None without a session.
Note: musai.py's /musai/main/trackings and the artists' isTracking use musai.py's own list.
"""

import stand_in as core
from hosts import member, musai

HOSTS = ["if.live.example", "dev.live.example"]
AREA = "musai_my"
CONFIG_KEYS = ("notiFlg", "notiStartTm", "notiEndTm", "notiFulltimeFlg", "notiPeriod")
CONFIG_DEFAULT = {"notiFlg": "Y", "notiStartTm": "0900", "notiEndTm": "2100", "notiFulltimeFlg": "N",
                  "notiPeriod": "60"}


def _tracking(user):
    """The member's tracked ids (the live list; hold core.LOCK)."""
    return core.state(AREA).setdefault("tracking", {}).setdefault(user["mcode"], list(user.get("tracking", [])))


def tracked_ids(req):
    user = member.request_user(req)
    if user is None:
        return None
    with core.LOCK:
        return list(_tracking(user))


def _no_auth():
    return core.musai(None, 0, message="invalid auth", code="EOA01")


def _tracking_call(req, stop_all):
    user = member.request_user(req)
    if user is None:
        return _no_auth()
    with core.LOCK:
        ids = _tracking(user)
        if stop_all:
            if req.method != "DELETE":
                return None
            del ids[:]
            return core.musai({"isTracking": "N"})
        aid = req.arg("id", "")
        if req.arg("ctype", "artist") != "artist" or aid not in set(a["id"] for a in musai.artists()):
            return core.musai(None, 0, message="no such artist", code="E0001")
        if req.method == "POST" and aid not in ids:
            ids.append(aid)
        elif req.method == "DELETE" and aid in ids:
            ids.remove(aid)
        return core.musai({"id": aid, "isTracking": "Y" if aid in ids else "N"})


def _my_artists(req):
    ids = tracked_ids(req)
    if ids is None:
        return _no_auth()
    by_id = dict((a["id"], a) for a in musai.artists())
    chosen = [by_id[i] for i in ids if i in by_id]
    items, total = core.page(chosen, req, "spos")
    return core.musai([musai.artist_item(a, req, ids, by_id) for a in items], total, "artist")


def _noti(req, action):
    device_id = req.arg("deviceId", "")
    if not device_id or device_id == "null":
        return core.musai(None, 0, message="deviceId is required", code="E0001")
    with core.LOCK:
        devices = core.state(AREA).setdefault("devices", {})
        if action == "device/reg":
            user = member.request_user(req)
            dev = devices.setdefault(device_id, {"config": dict(CONFIG_DEFAULT)})
            dev["osType"] = req.arg("osType", "")
            dev["mcode"] = user["mcode"] if user else None
            return core.musai({"deviceId": device_id})
        if action == "device/del":
            devices.pop(device_id, None)
            return core.musai({"deviceId": device_id})
        dev = devices.setdefault(device_id, {"osType": req.arg("osType", ""), "mcode": None,
                                             "config": dict(CONFIG_DEFAULT)})
        if action == "config/set":
            for k in CONFIG_KEYS:
                if k in req.query:
                    dev["config"][k] = req.query[k]
        return core.musai(dict(dev["config"]))


def handle(req):
    p = req.path.rstrip("/")
    if p == "/musai/activity/tracking" and req.method in ("GET", "POST", "DELETE"):
        return _tracking_call(req, False)
    if p == "/musai/activity/trackingsc":
        return _tracking_call(req, True)
    if p == "/musai/my/tracking/artists" and req.method == "GET":
        return _my_artists(req)
    if p.startswith("/musai/noti/"):
        action = p[len("/musai/noti/"):]
        if (action, req.method) in (("device/reg", "POST"), ("device/del", "POST"),
                                    ("config/set", "POST"), ("config/get", "GET")):
            return _noti(req, action)
    return None
