#!/usr/bin/env python3
"""Writes values/public_ids.xml into the staged app res: the ids of the first commit's hand-kept R$*.java files,
pinned for every resource that exists (app res or an AAR's R.txt). anim is left out: aapt1 keeps type 0x01 for attr.
usage: public-ids.py <java src dir> <staged app res> [-S <res dir of an AAR>]..."""
import os, re, sys

src, res = sys.argv[1], sys.argv[2]
libs = [a for a in sys.argv[3:] if a != '-S']
pinned = {}
for d, _, files in os.walk(src):
    for f in files:
        m = re.match(r'R\$(\w+)\.java$', f)
        if not m or m.group(1) == 'anim':
            continue
        for name, val in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+);', open(os.path.join(d, f)).read()):
            pinned[(m.group(1), name)] = val

defined = {}   # (type, R field name) -> resource name
values_ids = set()   # ids that a values file declares
def scan(r):
    for d in os.listdir(r):
        t = d.split('-')[0]
        for f in os.listdir(os.path.join(r, d)):
            p = os.path.join(r, d, f)
            if t != 'values':
                defined.setdefault((t, f.split('.')[0]), f.split('.')[0])
            if not f.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            for n in re.findall(r'@\+id/([\w.]+)', s):
                defined.setdefault(('id', n.replace('.', '_')), n)
            if t == 'values':
                for tag, n in re.findall(r'<(string|color|dimen|style|bool|integer|plurals|string-array|integer-array|array)\s+name="([^"]+)"', s):
                    tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                    defined.setdefault((tag, n.replace('.', '_')), n)
                items = re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', s)
                items += [(a, b) for b, a in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', s)]
                for a, b in items:
                    defined.setdefault((b, a.replace('.', '_')), a)
                    if b == 'id':
                        values_ids.add(a.replace('.', '_'))
scan(res)
app_values_ids = set(values_ids)
for r in libs:
    scan(r)

out = ['<resources>']
for (t, n), v in sorted(pinned.items(), key=lambda kv: kv[1]):
    if (t, n) in defined:
        name = defined[(t, n)]
        if t == 'id' and n not in app_values_ids:
            # aapt1 checks public ids before it reads layouts: declare those that no values file declares
            out.append(f'  <item type="id" name="{name}"/>')
        out.append(f'  <public type="{t}" name="{name}" id="{v}"/>')
out.append('</resources>')
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
open(os.path.join(res, 'values', 'public_ids.xml'), 'w').write('\n'.join(out) + '\n')
