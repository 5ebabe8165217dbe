/*
 * Round-trips each basic-data service inside a rolled-back transaction: save a record, query it
 * through paged filters and plain lists, fetch it by its generated id, then remove it and count
 * zero. Exact counts hold only if the tables have no other rows when a test starts. Filter objects
 * take partial names, and each test then adds a non-matching code to show that filled fields
 * narrow the result together.
 */
package ralbero.policy.product.service.bisicData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import ralbero.ServiceTest;
import ralbero.basic.model.PrpdClass;
import ralbero.basic.model.PrpdCompany;
import ralbero.basic.model.PrpdRisk;
import ralbero.basic.model.PrpdRiskClause;
import ralbero.basic.model.PrpdRiskClauseKind;
import ralbero.basic.model.PrpdRiskEngage;
import ralbero.basic.model.PrpdRiskItem;
import ralbero.basic.model.PrpdRiskLimit;

public class BasicDataServicesTest extends ServiceTest {
    @Autowired
    PrpdClassService classService;
    @Autowired
    PrpdCompanyService companyService;
    @Autowired
    PrpdRiskService riskService;
    @Autowired
    PrpdRiskClauseService clauseService;
    @Autowired
    PrpdRiskClauseKindService kindService;
    @Autowired
    PrpdRiskItemService itemService;
    @Autowired
    PrpdRiskLimitService limitService;
    @Autowired
    PrpdRiskEngageService engageService;

    @Test
    public void classes() {
        PrpdClass prpdClass = new PrpdClass();
        prpdClass.setClassCode("C01");
        prpdClass.setClassCName("财产险");
        prpdClass.setComCode("00");
        prpdClass.setValidInd("1");
        // The first save fills createTime and updateTime with one value; the asserts read them
        // from the argument, so save must write to the object passed in.
        classService.save(prpdClass);
        assertNotNull(prpdClass.getCreateTime());
        assertEquals(prpdClass.getCreateTime(), prpdClass.getUpdateTime());

        // With both dates at the epoch, a second save is expected to keep createTime as given but
        // stamp a new updateTime.
        prpdClass.setCreateTime(new Date(0));
        prpdClass.setUpdateTime(new Date(0));
        classService.save(prpdClass);
        assertEquals(new Date(0), prpdClass.getCreateTime());
        assertNotEquals(new Date(0), prpdClass.getUpdateTime());

        // '财产' is part of classCName '财产险', so the partial name matches; a non-matching classCode
        // then rules the record out.
        PrpdClass query = new PrpdClass();
        query.setClassCName("财产");
        assertEquals(1, classService.getPrpClasss(query, PAGE).getTotalElements());
        query.setClassCode("C02");
        assertEquals(0, classService.getPrpClasss(query, PAGE).getTotalElements());
        // The only record present has validInd '1', so findByValidInd is expected to return it
        // alone.
        assertEquals(1, classService.findByValidInd().size());
        // Filtering by comCode: '00' finds the record, '01' finds nothing.
        assertEquals(1, classService.getPrpdClassByComCode("00").size());
        assertEquals(0, classService.getPrpdClassByComCode("01").size());
        assertEquals("C01", classService.getPrpClassById(prpdClass.getId()).getClassCode());

        // After removal the unfiltered list is empty.
        classService.removePrpdClassById(prpdClass.getId());
        assertEquals(0, classService.getPrpClasss().size());
    }

    @Test
    public void companies() {
        PrpdCompany company = new PrpdCompany();
        company.setComCode("3100");
        company.setComCName("上海分公司");
        company.setPhoneNumber("021-5555");
        company.setValidStatus("1");
        // Save is expected to fill updateDate, the only date asserted for companies.
        companyService.save(company);
        assertNotNull(company.getUpdateDate());

        // Both fields match by part: '5555' lies within '021-5555' and '上海' within '上海分公司'; adding
        // a different comCode then gives zero.
        PrpdCompany query = new PrpdCompany();
        query.setPhoneNumber("5555");
        query.setComCName("上海");
        assertEquals(1, companyService.getPrpCompanys(query, PAGE).getTotalElements());
        query.setComCode("4400");
        assertEquals(0, companyService.getPrpCompanys(query, PAGE).getTotalElements());
        // The one company saved has validStatus '1', so one is found.
        assertEquals(1, companyService.findByValidStatus().size());
        assertEquals("3100", companyService.getPrpCompanyById(company.getId()).getComCode());

        // After removal the full list is empty.
        companyService.removePrpdCompanyById(company.getId());
        assertEquals(0, companyService.getPrpCompanys().size());
    }

    @Test
    public void risks() {
        PrpdRisk risk = new PrpdRisk();
        risk.setRiskCode("R01");
        risk.setRiskCName("意外险");
        risk.setComcode("00");
        risk.setClassCode("C01");
        risk.setValidInd("1");
        // Save fills both dates for risks as well.
        riskService.save(risk);
        assertNotNull(risk.getCreateTime());
        assertNotNull(risk.getUpdateTime());

        // A partial riskCName matches; adding riskCode R02 excludes R01.
        PrpdRisk query = new PrpdRisk();
        query.setRiskCName("意外");
        assertEquals(1, riskService.getPrpdRisks(query, PAGE).getTotalElements());
        query.setRiskCode("R02");
        assertEquals(0, riskService.getPrpdRisks(query, PAGE).getTotalElements());
        assertEquals(1, riskService.getPrpRisks().size());
        // The lookups use comcode and classCode as saved; a mismatch in either argument of the
        // combined lookup gives an empty list.
        assertEquals(1, riskService.getPrpRiskCodeByComcode("00").size());
        assertEquals(1, riskService.getPrpRiskCodeByClassCode("C01").size());
        assertEquals(1, riskService.getPrpRiskCodeByComcodeAndClassCode("00", "C01").size());
        assertEquals(0, riskService.getPrpRiskCodeByComcodeAndClassCode("00", "C02").size());
        assertEquals("R01", riskService.getPrpdRiskById(risk.getId()).getRiskCode());

        // After removal getAll returns no risks.
        riskService.removePrpdRiskById(risk.getId());
        assertEquals(0, riskService.getAll().size());
    }

    @Test
    public void clauses() {
        // save(null) is expected to return null instead of throwing.
        assertNull(clauseService.save(null));
        PrpdRiskClause clause = new PrpdRiskClause();
        clause.setRiskCode("R01");
        clause.setClauseCode("CL01");
        clause.setClauseCName("主条款");
        clause.setValidInd("1");
        clauseService.save(clause);

        PrpdRiskClause query = new PrpdRiskClause();
        // A partial clauseCName matches; adding clauseCode CL02 then excludes CL01.
        query.setClauseCName("主");
        assertEquals(1, clauseService.getPrpdRiskClauses(query, PAGE).getTotalElements());
        query.setClauseCode("CL02");
        assertEquals(0, clauseService.getPrpdRiskClauses(query, PAGE).getTotalElements());
        assertEquals(1, clauseService.getPrpRiskClauses().size());
        // Filtering by riskCode: R01 finds the clause, R02 finds nothing.
        assertEquals(1, clauseService.getPrpdRiskClausesByRiskCode("R01").size());
        assertEquals(0, clauseService.getPrpdRiskClausesByRiskCode("R02").size());
        assertEquals("CL01", clauseService.getPrpdRiskClauseById(clause.getId()).getClauseCode());

        clauseService.removePrpdRiskClauseById(clause.getId());
        assertEquals(0, clauseService.getAll().size());
    }

    @Test
    public void clauseKinds() {
        // No clauseCode is set, so save must accept a kind with that field null.
        PrpdRiskClauseKind kind = new PrpdRiskClauseKind();
        kind.setKindCode("K01");
        kind.setKindName("身故");
        kindService.save(kind);

        PrpdRiskClauseKind query = new PrpdRiskClauseKind();
        // A partial kindName matches; adding kindCode K02 then excludes K01.
        query.setKindName("身");
        assertEquals(1, kindService.getPrpdRiskClauseKinds(query, PAGE).getTotalElements());
        query.setKindCode("K02");
        assertEquals(0, kindService.getPrpdRiskClauseKinds(query, PAGE).getTotalElements());
        assertEquals("K01", kindService.getPrpdRiskClauseKindById(kind.getId()).getKindCode());

        kindService.removePrpdRiskClauseKindById(kind.getId());
        // An empty probe object filters nothing, so this counts every kind.
        assertEquals(0, kindService.getPrpdRiskClauseKinds(new PrpdRiskClauseKind(), PAGE).getTotalElements());
    }

    @Test
    public void items() {
        PrpdRiskItem item = new PrpdRiskItem();
        item.setRiskCode("R01");
        item.setItemCode("I01");
        // savePrpdRiskItem is the item service's save; itemCName stays null.
        itemService.savePrpdRiskItem(item);

        // Arguments are itemCode then riskCode, equal to the saved I01 and R01.
        assertEquals(1, itemService.getPrpdRiskItems("I01", "R01", PAGE).getTotalElements());
        // A shortened item code finds nothing, so itemCode is expected to match whole, unlike the
        // partial name filters.
        assertEquals(0, itemService.getPrpdRiskItems("I0", null, PAGE).getTotalElements());
        assertEquals(1, itemService.getAllRiskItems().size());
        assertEquals("I01", itemService.getPrpdRiskItemById(item.getId()).getItemCode());

        itemService.removePrpdRiskItemById(item.getId());
        // Both arguments null act as no filter, so this counts all items.
        assertEquals(0, itemService.getPrpdRiskItems(null, null, PAGE).getTotalElements());
    }

    @Test
    public void limits() {
        PrpdRiskLimit limit = new PrpdRiskLimit();
        limit.setRiskCode("R01");
        limit.setClauseCode("CL01");
        limit.setLimitCode("L01");
        limit.setLimitFee(new BigDecimal("1000"));
        // limitFee is stored but never queried.
        limitService.savePrpdRiskLimit(limit);

        // All three arguments null count every limit.
        assertEquals(1, limitService.getPrpdRiskItems(null, null, null, PAGE).getTotalElements());
        // 'CL' can only match the saved clauseCode CL01, so for a count of 1 that argument matches
        // by part, while 'R01' and 'L01' equal the saved codes.
        assertEquals(1, limitService.getPrpdRiskItems("CL", "R01", "L01", PAGE).getTotalElements());
        // A limit code of L02 alone rules out the saved L01.
        assertEquals(0, limitService.getPrpdRiskItems(null, null, "L02", PAGE).getTotalElements());
        assertEquals("L01", limitService.getPrpdRiskLimitById(limit.getId()).getLimitCode());

        // After removal the unfiltered count drops to zero.
        limitService.removePrpdRiskLimitById(limit.getId());
        assertEquals(0, limitService.getPrpdRiskItems(null, null, null, PAGE).getTotalElements());
    }

    @Test
    public void engages() {
        PrpdRiskEngage engage = new PrpdRiskEngage();
        engage.setRiskCode("R01");
        engage.setEngageCode("E01");
        engage.setEngageCName("特别约定");
        // The engage service's save is named savePrpdRiskItem.
        engageService.savePrpdRiskItem(engage);

        // A null query object counts every engage.
        assertEquals(1, engageService.getPrpdRiskEngages(null, PAGE).getTotalElements());
        PrpdRiskEngage query = new PrpdRiskEngage();
        query.setRiskCode("R01");
        query.setEngageCName("约定");
        // riskCode plus a partial engageCName match; adding engageCode E02 then excludes E01.
        assertEquals(1, engageService.getPrpdRiskEngages(query, PAGE).getTotalElements());
        query.setEngageCode("E02");
        assertEquals(0, engageService.getPrpdRiskEngages(query, PAGE).getTotalElements());
        assertEquals("E01", engageService.getPrpdRiskEngageById(engage.getId()).getEngageCode());

        // After removal the null query counts zero.
        engageService.removePrpdRiskEngageById(engage.getId());
        assertEquals(0, engageService.getPrpdRiskEngages(null, PAGE).getTotalElements());
    }
}
