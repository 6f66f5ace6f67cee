// The map page's own route planning (src/main/assets/metro.js), on node's built-in test runner.
const test = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const path = require('node:path');
const Metro = require('../../main/assets/metro.js');

const lines = Metro.parseStations(fs.readFileSync(path.join(__dirname, '../../main/assets/stations.txt'), 'utf8'));

test('a route on one line, to its last station', () => {
    const result = Metro.route(lines, '东城', '虎门站');
    assert.strictEqual(result.status, 1);
    assert.deepStrictEqual(result.data.busList, [{name: '2号线'}]);
    assert.strictEqual(result.data.count, '5');
    assert.strictEqual(result.data.change, '0');
    assert.strictEqual(result.data.time, '15');
    assert.strictEqual(result.data.epoi.name, '虎门站');
    assert.strictEqual(result.data.taxitime, '0');
});

test('a route with a change of line at the shared station', () => {
    const result = Metro.route(lines, '东城', '南城');
    assert.strictEqual(result.status, 1);
    assert.deepStrictEqual(result.data.segList.map(s => [s.line, s.start, s.end, s.count]),
        [['2号线', '东城', '鸿福路', 1], ['1号线', '鸿福路', '南城', 2]]);
    assert.strictEqual(result.data.change, '1');
    assert.strictEqual(result.data.time, String(3 * 3 + 5));
    assert.ok(Number(result.data.price) > 2);
});

test('no route for an unknown station or the same station', () => {
    assert.deepStrictEqual(Metro.route(lines, '东城', '广州南'), {status: 2});
    assert.deepStrictEqual(Metro.route(lines, '东城', '东城'), {status: 2});
});

test('the nearest station is within a walk, or none', () => {
    assert.strictEqual(Metro.nearest(lines, 113.7601, 23.0151).name, '鸿福路');
    assert.strictEqual(Metro.nearest(lines, 113.2, 23.1), null);
});
