"""Stand-in for the image hosts: every GET answers the placeholder PNG
(stubs/data/img/placeholder.png). img.live.example is the image host the stand-in data names;
img.youtube.com / i.ytimg.com (YouTube thumbnails) and farm1..9.staticflickr.com (Flickr photo
files, CNFlickrUrlMaker) are the outside image hosts the code builds; image.musicapp.example is
the music service's image host (CNMnetImageUrlGen).
"""

import stand_in as core

HOSTS = ["img.live.example", "img.youtube.com", "i.ytimg.com", "image.musicapp.example"] + \
    ["farm%d.staticflickr.com" % n for n in range(1, 10)]


def handle(req):
    if req.method in ("GET", "HEAD"):
        return core.image()
    return None
