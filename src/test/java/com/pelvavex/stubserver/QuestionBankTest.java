/*
 * Each test starts a LocalServer, creates one account, fetches a session id and logs in. Every
 * later request is a form body carrying exam type 1008 and that session. Tests hand in or save
 * answer sheets through SubmitAnswer. They read the outcome back through the report, analysis,
 * paper-info, reanswer and paper-list endpoints. They also use QuestionBankState, which reads the
 * server's fields under its lock and grants rights directly.
 */
package com.pelvavex.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The question bank's rules over HTTP: grading, report and parsing, locked papers, saved sheets, drawn papers. */
public class QuestionBankTest {
    private static final String PHONE = "13800007601";
    private final HttpClient http = HttpClient.newHttpClient();
    private LocalServer server;
    private String sid;

    @Before
    public void start() throws Exception {
        server = LocalServer.start(0);
        // Created directly in the server's accounts, skipping the SMS steps.
        server.accounts.create(PHONE, "secret1");
        // sid must be set before the login post, because post reads the field; the login then
        // binds to that session.
        sid = post("/app_user/get_session_id/").getAsJsonObject("data").get("sid").getAsString();
        post("/app_user/user_login/", "username", PHONE, "password", "secret1");
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String... fields) throws Exception {
        // Every request starts with the exam type and the session id.
        StringBuilder form = new StringBuilder("ctype=1008&php_new_123sid=" + sid);
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        return JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /**
     * Sends a time of 125 seconds, which the server shows as 02:05 (2 × 60 + 5); status "0" hands
     * in and "1" saves, and an empty answerid starts a new sheet.
     */
    private JsonObject submit(String paper, String status, String answerid, String parameters) throws Exception {
        return post("/problemsApp/SubmitAnswer", "exampaper_id", paper, "status", status, "answerid", answerid,
                "times", "125", "paper_type", "0", "parameters", parameters);
    }

    private static String flag(JsonObject reply) {
        return reply.get("flag").getAsString();
    }

    @Test
    public void handingInGradesEveryModelAndTheReportAndParsingComeFromIt() throws Exception {
        // Right, wrong, right in another order, unanswered, right, a short answer (right when given).
        String answerid = submit("101", "0", "", "{\"1011_1_1_1\":\"2\",\"1011_1_2_2\":\"1\",\"1012_2_3_3\":\"4,1,2\","
                + "\"1013_4_4_4\":\"\",\"1013_4_5_5\":\"1\",\"1014_6_6_6\":\"核算\"}").getAsJsonObject("data").get("answerid").getAsString();
        JsonObject report = post("/problemsApp/Report", "exampaper_id", "101", "answerid", answerid).getAsJsonObject("data");
        JsonObject info = report.getAsJsonObject("info");
        // Of 6 questions, 4 count as right: the first, the reordered choice, the fifth and the
        // given short answer.
        assertEquals("6 4 02:05", info.get("total").getAsString() + " " + info.get("right").getAsString() + " " + info.get("times").getAsString());
        StringBuilder grades = new StringBuilder();
        // Joins each question's q_type over all sections in order, one digit per question.
        report.getAsJsonArray("bodys").forEach(b -> b.getAsJsonObject().getAsJsonArray("q_list").forEach(q -> grades.append(q.getAsJsonObject().get("q_type").getAsString())));
        // In submission order right, wrong, right, unanswered, right, short answer gives 0, 1, 0,
        // 2, 0, 0.
        assertEquals("010200", grades.toString());

        JsonObject wrong = post("/problemsApp/ShowAnalysis", "exampaper_id", "101", "answerid", answerid, "exampaper_type", "1").getAsJsonObject("data");
        // Type 1 counts 2 of the 6 questions, as many as the wrong and unanswered ones; type 2
        // below counts all 6.
        assertEquals("2", wrong.get("total").getAsString());
        assertEquals("1", wrong.getAsJsonArray("data").get(0).getAsJsonObject().get("user_correctanswer").getAsString());
        assertEquals("6", post("/problemsApp/ShowAnalysis", "exampaper_id", "101", "answerid", answerid, "exampaper_type", "2").getAsJsonObject("data").get("total").getAsString());
        // The wrong question is the one drawn again from its point's wrong answers.
        JsonObject again = post("/problemsApp/CreateSprcialPaper", "id", "1112", "pid_id", "11", "ty", "error", "num", "5").getAsJsonObject("data");
        // Up to 5 are asked for, but only one question was answered wrong, so one comes back.
        assertEquals(1, again.getAsJsonArray("data").size());
        assertEquals("2", again.getAsJsonArray("data").get(0).getAsJsonObject().get("exampaper_questionid").getAsString());
    }

    @Test
    public void anEmptyHandInIsRefusedAndPaidPapersOpenOnlyWithValidRights() throws Exception {
        // Both an all-empty sheet and empty parameters are refused with "2", and no sheet is
        // stored.
        assertEquals("2", flag(submit("101", "0", "", "{\"1011_1_1_1\":\"\",\"1011_1_2_2\":\"\"}")));
        assertEquals("2", flag(submit("101", "0", "", "")));
        assertEquals("", QuestionBankState.sheets(server, PHONE));

        // Paper 102 stays closed without rights, both to open and to hand in.
        assertEquals("2", flag(post("/problemsApp/PaperInfo", "exampaper_id", "102", "answer_id", "")));
        assertEquals("2", flag(submit("102", "0", "", "{\"1021_1_7_1\":\"1\"}")));
        QuestionBankState.grant(server, PHONE, "2", "2000-01-01");
        // A right that expired in 2000 is still refused; one until 2099 opens 102 and 107.
        assertEquals("2", flag(post("/problemsApp/PaperInfo", "exampaper_id", "102", "answer_id", "")));
        QuestionBankState.grant(server, PHONE, "2", "2099-12-31");
        assertEquals("1", flag(post("/problemsApp/PaperInfo", "exampaper_id", "102", "answer_id", "")));
        assertEquals("1", flag(post("/problemsApp/PaperInfo", "exampaper_id", "107", "answer_id", "")));
        // VIP does not open a members' paper.
        assertEquals("2", flag(post("/problemsApp/PaperInfo", "exampaper_id", "103", "answer_id", "")));
    }

    @Test
    public void aSavedSheetComesBackWithItsAnswersAndTimeAndTheListPagesAndFilters() throws Exception {
        // Status "1" saves without handing in, and the empty answerid creates a new sheet.
        String answerid = submit("104", "1", "", "{\"1041_1_10_1\":\"3\"}").getAsJsonObject("data").get("answerid").getAsString();
        JsonObject saved = post("/problemsApp/reanswer", "answerid", answerid).getAsJsonObject("data");
        // The saved answers come back as the same JSON object, and 125 seconds as 02:05.
        assertEquals("{\"1041_1_10_1\":\"3\"}", saved.get("answer").toString());
        assertEquals("02:05", saved.get("times").getAsString());
        JsonObject list = post("/problemsApp/PaperList", "p", "1", "name", "经济法").getAsJsonObject("data");
        // The paper named in the filter lists status "1", the status of its saved sheet.
        assertEquals("1", list.getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());

        // Handing in with the saved answerid closes that same sheet: one line, paper 104, status
        // 0, 1 right.
        submit("104", "0", answerid, "{\"1041_1_10_1\":\"2\"}");
        assertEquals("104 0 1 {1041_1_10_1=2}", QuestionBankState.sheets(server, PHONE));
        // After the hand-in, reanswer returns no answers.
        assertEquals("{}", post("/problemsApp/reanswer", "answerid", answerid).getAsJsonObject("data").get("answer").toString());

        // Page 1 holds 5 papers and page 2 the one left, with total reading 2.
        assertEquals(5, post("/problemsApp/PaperList", "p", "1").getAsJsonObject("data").getAsJsonArray("data").size());
        JsonObject second = post("/problemsApp/PaperList", "p", "2").getAsJsonObject("data");
        assertEquals("2", second.get("total").getAsString());
        assertEquals(1, second.getAsJsonArray("data").size());
        // Of the listed papers, 3 match isfree and 2 match ismember.
        assertEquals(3, post("/problemsApp/PaperList", "p", "1", "isfree", "1").getAsJsonObject("data").getAsJsonArray("data").size());
        assertEquals(2, post("/problemsApp/PaperList", "p", "1", "ismember", "1").getAsJsonObject("data").getAsJsonArray("data").size());
    }
}
