#!/usr/bin/env python3
"""Writes the placeholder art and sounds under src/main/res (run from anywhere, Python 3 only).

drawable/*.png: one solid shape each (a bar for button backgrounds, a disc for the round ones and
for the right-answer marks, a square for the wrong-answer marks).
raw/*.wav: a short tone each, 16-bit PCM mono (a higher one for voix*, a lower one for non*).
"""
import math
import os
import struct
import wave
import zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')

# name: (shape, colour)
DRAWABLES = {
    'btn_blanc': ('bar', 0xE4E4E4),         # unselected
    'btn_beige': ('bar', 0xF0D9A8),         # selected
    'btn_vertmilitaire': ('bar', 0x9DB86B), # right
    'btn_grenat': ('bar', 0xE0707F),        # wrong
    'btn_gris': ('bar', 0xB0B0B0),
    'btn_janevif': ('bar', 0xFFE135),
    'round_btn': ('disc', 0x90CAF9),
    'round_btnvert': ('disc', 0x9DB86B),
    'ok1': ('disc', 0x43A047),
    'ok2': ('disc', 0x2E7D32),
    'nnon1': ('square', 0xE53935),
    'nnon2': ('square', 0xB71C1C),
}

SOUNDS = ['voix%d' % n for n in (4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28,
                                 29, 30, 31, 32, 33, 34, 35)] + ['non1', 'non2', 'non3']


def png(path, size, shape, rgb):
    r, g, b = (rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255
    rows = []
    c = (size - 1) / 2.0
    for y in range(size):
        line = bytearray([0])
        for x in range(size):
            if shape == 'disc':
                inside = (x - c) ** 2 + (y - c) ** 2 <= (size / 2.0) ** 2
            elif shape == 'square':
                inside = size // 8 <= x < size - size // 8 and size // 8 <= y < size - size // 8
            else:
                inside = True
            line += bytes([r, g, b, 255 if inside else 0])
        rows.append(bytes(line))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)

    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b''))
    with open(path, 'wb') as f:
        f.write(data)


def wav(path, freq, seconds, rate=8000):
    n = int(rate * seconds)
    with wave.open(path, 'wb') as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(rate)
        w.writeframes(b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * freq * i / rate)))
                               for i in range(n)))


def main():
    os.makedirs(os.path.join(RES, 'drawable'), exist_ok=True)
    os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
    for name, (shape, rgb) in DRAWABLES.items():
        # a background's own size is its view's least size: the bars stay small and stretch
        size = {'bar': 8, 'disc': 16}[shape] if name.startswith(('btn_', 'round_')) else 48
        png(os.path.join(RES, 'drawable', name + '.png'), size, shape, rgb)
    for name in SOUNDS:
        wav(os.path.join(RES, 'raw', name + '.wav'), 330 if name.startswith('non') else 660, 0.2)


if __name__ == '__main__':
    main()
