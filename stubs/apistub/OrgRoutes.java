/*
 * Part of the API stand-in (see ApiServer): assessment and ranking, votes and appraisal, members and branches, transfers, supervision, tasks and dues.
 */
package apistub;

class OrgRoutes {

    static void register(final ApiServer api) {
        final Store store = api.store;
    }
}
