#!/usr/bin/env python3
"""Dev-time helper (not run by the build): writes src/main/res/values/public.xml, pinning every
numeric resource id that the id-holder classes under src/main/java give (`static int name = 2132082753;`
or `= 0x7F18000A;`) to its value, for each name that the last build's resource table holds
(target/android/r/R.txt: the app's res and the libraries'). Define a resource, build, run this, build.

  python3 tools/pins.py            # writes public.xml, lists the holder names not yet defined
"""
import collections
import os
import re
import sys

TYPES = {0x03: 'array', 0x04: 'attr', 0x05: 'bool', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable',
         0x0a: 'fraction', 0x0b: 'id', 0x0c: 'integer', 0x0e: 'layout', 0x14: 'raw', 0x15: 'string',
         0x16: 'style', 0x18: 'xml'}
FIELD = re.compile(r'static\s+int\s+(\w+)\s*=\s*(0[xX]7[fF][0-9a-fA-F]{6}|21\d{8})\s*;')

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
defined = set()
with open(os.path.join(top, 'target/android/r/R.txt')) as f:
    for line in f:
        kind, typ, name = line.split()[:3]
        if kind == 'int':
            defined.add((typ, name))
pins, missing, seen = {}, collections.defaultdict(set), {}
for d, _, files in os.walk(os.path.join(top, 'src/main/java')):
    for fn in files:
        if not fn.endswith('.java'):
            continue
        path = os.path.join(d, fn)
        for name, lit in FIELD.findall(open(path, encoding='utf-8').read()):
            value = int(lit, 16) if lit[1] in 'xX' else int(lit)
            typ = TYPES[(value >> 16) & 0xff]
            if typ == 'attr':
                continue  # aapt v1 keeps attr as the package's first type ("First type is not attr!")
            if typ == 'xml' and (typ, name) not in defined and ('navigation', name) in defined:
                continue  # navigation is staged as xml; its id comes from aapt
            if (typ, name) not in defined:
                missing[os.path.relpath(path, top)].add(name)
                continue
            if (typ, name) in pins and pins[(typ, name)] != value:
                sys.exit(f'{typ}/{name}: {hex(pins[(typ, name)])} and {hex(value)} ({path})')
            if value in seen and seen[value] != (typ, name):
                sys.exit(f'{hex(value)}: {seen[value]} and {(typ, name)} ({path})')
            pins[(typ, name)], seen[value] = value, (typ, name)
lines = [f'    <public type="{t}" name="{n}" id="0x{v:08x}" />' for (t, n), v in sorted(pins.items(), key=lambda p: p[1])]
with open(os.path.join(top, 'src/main/res/values/public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pins.py from the id holders. -->\n<resources>\n'
            + '\n'.join(lines) + '\n</resources>\n')
print(f'{len(pins)} pins written')
for path, names in sorted(missing.items()):
    print(f'{path}: {len(names)} not defined: {" ".join(sorted(names))}')
