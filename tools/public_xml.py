#!/usr/bin/env python3
"""Keeps the hand-kept R.java the R class: writes res/values/ids.xml (every R.id) and
res/values/public.xml, which pins every resource that exists under src/main/res to the id that
R.java gives it, so that the ids aapt puts in the resource table equal the ids in the code.
Run from the project's root (the build runs it before aapt)."""
import os, re, glob

R = 'src/main/java/com/cj/android/global/mnet/star/R.java'
RES = 'src/main/res'
ids, kind = {}, None
for line in open(R, encoding='utf-8'):
    m = re.search(r'class (\w+) \{', line)
    if m:
        kind = m.group(1)
    m = re.search(r'int (\w+)=(0x[0-9a-f]+);', line)
    if m:
        ids.setdefault(kind, {})[m.group(1)] = m.group(2)

with open(os.path.join(RES, 'values', 'ids.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(ids.get('id', {})):
        out.write('    <item type="id" name="%s"/>\n' % name)
    out.write('</resources>\n')

exist = {'id': set(ids.get('id', {}))}
real = {}
for path in glob.glob(os.path.join(RES, '*', '*')):
    folder, name = os.path.basename(os.path.dirname(path)), os.path.basename(path)
    kind = folder.split('-')[0]
    if kind != 'values':
        exist.setdefault(kind, set()).add(name.split('.')[0])
        continue
    if name == 'public.xml':
        continue
    text = open(path, encoding='utf-8').read()
    for tag, typ, res in re.findall(r'<(\w[\w-]*)\s+(?:type="(\w+)"\s+)?name="([\w.]+)"', text):
        typ = typ or {'string-array': 'array', 'integer-array': 'array', 'item': None}.get(tag, tag)
        if typ:
            exist.setdefault(typ, set()).add(res.replace('.', '_'))
            real[res.replace('.', '_')] = res

with open(os.path.join(RES, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public_xml.py from R.java: do not edit. -->\n<resources>\n')
    for kind in sorted(ids):
        for name, value in sorted(ids[kind].items()):
            if name in exist.get(kind, ()):
                out.write('    <public type="%s" name="%s" id="%s"/>\n' % (kind, real.get(name, name), value))
    out.write('</resources>\n')
